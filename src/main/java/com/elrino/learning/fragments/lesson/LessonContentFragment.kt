/*
 * Shows a lesson's text pages one at a time, with a title bar, a next button and a page counter.
 * onStart takes the lesson from the fragment arguments and passes it to a LessonPageViewModel
 * scoped to this fragment. The page text comes from pageStateFlow and the index from
 * pageIndexFlow. The next button asks the view model for index plus one. Every emission of
 * lessonEventFlow checks checkIfFinished, and on true the fragment moves to the lesson quiz. The
 * composed title reads the lateinit lesson, which is assigned only in onStart.
 */
package com.elrino.learning.fragments.lesson

import ads.AdManagerProvider
import app.navigation.trackEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.elrino.learning.model.Lesson
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.support.ContentWithBackground
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.navigation.fragment.findNavController
import app.learning.ui.LessonContentFragmentArgs
import app.learning.ui.ToQuizLesson
import com.example.compass.R
import app.learning.ui.HiltLessonContentFragment
import app.learning.LessonPageViewModel

class LessonContentFragment : HiltLessonContentFragment() {

  lateinit var lesson: Lesson

  val viewModel: LessonPageViewModel by viewModels()

  /**
   * Total number of pages shown in the counter. It starts at 1 and takes lesson.contents.size in
   * onStart.
   */
  var contentCount = 1

  /**
   * Kept so that a repeated onStart cancels the previous collector before starting a new one,
   * which leaves a single collector on lessonEventFlow.
   */
  private var lessonEventJob: Job? = null

  override fun onStart() {
    super.onStart()

    trackEvent("lesson_scr")
    AdManagerProvider.current()?.onScreenStart(requireContext())

    lesson = LessonContentFragmentArgs.fromBundle(requireArguments()).lesson
    contentCount = lesson.contents.size
    viewModel.loadLesson(lesson)
    lessonEventJob?.cancel()
    // Runs in the view lifecycle's scope, so collection stops when the view is destroyed.
    lessonEventJob = viewLifecycleOwner.lifecycleScope.launch {
      viewModel.lessonEventFlow.collect {
        // Each event triggers the check. Navigation to the quiz, with the same lesson, happens
        // only when checkIfFinished returns true.
        if (viewModel.checkIfFinished()) findNavController().navigate(ToQuizLesson(lesson))
      }
    }
  }

  @Composable
  override fun content() {
    val lessonPageInfo = viewModel.pageStateFlow.collectAsState()
    val index = viewModel.pageIndexFlow.collectAsState()
      LaunchedEffect(index) {
          viewModel.handlePageChange(index.value)
      }
    // The index is zero-based, so the counter shows index plus one: on the first of 5 pages the
    // bottom bar reads 1/5. getOrNull gives null for an index past the end of contents, and that
    // is shown as empty text.
    ContentWithBackground(
      topBar = {
        NavigationRow(
          text = lesson.title,
          onPreviousClicked = { requireActivity().onBackPressedDispatcher.onBackPressed() },
          onNextClicked = { viewModel.handlePageChange(viewModel.pageIndexFlow.value + 1) },
        )
      },
      bottomBar = { Text("${index.value + 1}/$contentCount") },
      backgroundColor = GreyLightest,
      content = {
        Text(lessonPageInfo.value.lesson.contents.getOrNull(viewModel.pageIndexFlow.value) ?: "")
      },
    )
  }

  @Composable
  fun Text(content: String) {
    val textStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight(400), color = SecondaryText)
    MaterialText(
      content,
      Modifier.padding(16.dp),
      style = textStyle,
    )
  }

  @Composable
  fun NavigationRow(
    text: String,
    onPreviousClicked: () -> Unit,
    onNextClicked: () -> Unit,
  ) {
    // The same light grey as the bar's background, used on the dark circle of the next button.
    val iconTint = GreyLightest
    Row(
      modifier = Modifier
        .fillMaxWidth(1f)
        .background(GreyLightest)
        .statusBarsPadding(),
      horizontalArrangement = Arrangement.SpaceEvenly,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      IconButton(onClick = onPreviousClicked) {
        Icon(Icons.Filled.ArrowBack, contentDescription = null)
      }
      val titleStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight(700), color = SecondaryText)
      MaterialText(
        text = text,
        modifier = Modifier.weight(1f),
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = titleStyle,
      )
      // Modifier order matters here. The outer 10dp padding is applied first, then the clip makes
      // the click area and the dark background a circle, and the inner 5dp padding keeps the icon
      // inside that circle.
      Box(
        modifier = Modifier
          .padding(10.dp)
          .clip(CircleShape)
          .clickable { onNextClicked.invoke() }
          .background(SecondaryText)
          .padding(5.dp),
      ) {
        Icon(
          painter = painterResource(id = R.drawable.ic_arrow_right),
          contentDescription = "Icon",
          modifier = Modifier,
          tint = iconTint,
        )
      }
    }
  }
}

/**
 * Colours used only in this file, for the bar, the text and the next button.
 */
private val GreyLightest = Color(0xFFF5F5F5)
private val SecondaryText = Color(0xFF424242)
