/*
 * Builds lambdas for Compose containers: a pager page body that forwards each page index to a
 * caller-supplied composable, and an AnimatedContent body keyed on a Boolean. When the Boolean is
 * false it shows a padded content column; when true, the selected view.
 */
package app.ui.message

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import content.ContentEffect
import content.ContentHolder
import extra.ExtraContent
import section.ContentSection
import selected.SelectedContent

// HorizontalPager page body: hands each page index to the given content
fun pagerPageContent(pageContent: @Composable (Int) -> Unit): @Composable PagerScope.(Int) -> Unit =
    { page ->
        pageContent(page)
    }

// AnimatedContent body switching between the content column and the selected view
fun selectedAnimatedContent(holder: ContentHolder): @Composable AnimatedContentScope.(Boolean) -> Unit =
    { showSelected ->
        if (!showSelected) {
            // Children are spaced 16 dp apart inside a 16 dp inset and aligned to the start edge.
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The holder's first, second and third values feed the section; the fourth
                // argument is null.
                ContentSection(
                    holder.first,
                    holder.second,
                    holder.third,
                    null
                )
                ExtraContent(null)
            }
        } else {
            // Keyed on Unit, so the effect starts once when the selected branch enters composition
            // and is cancelled when it leaves.
            LaunchedEffect(Unit, block = ContentEffect(2, null))
            SelectedContent(I.c_2.f(Modifier.fillMaxSize()))
        }
    }
