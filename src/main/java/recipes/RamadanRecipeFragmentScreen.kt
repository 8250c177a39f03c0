package recipes

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.example.compass.R
import com.example.compass.models.RamadanRecipe

/**
 * The Ramadan recipes as a two-column grid of picture and name. A tapped recipe calls
 * [onRecipeRequest] and opens its detail (argument "recipe").
 */
@Composable
fun RamadanRecipeFragmentScreen(
    onBackClick: () -> Unit,
    onRecipeRequest: (RamadanRecipe) -> Unit,
) {
    val view = LocalView.current
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBackClick) { Text(stringResource(R.string.ramadan_back)) }
            Text(stringResource(R.string.ramadan_recipes_title), fontSize = 20.sp)
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(RamadanRecipe.entries) { recipe ->
                Column(Modifier.clickable {
                    onRecipeRequest(recipe)
                    view.findNavController().navigate(
                        R.id.action_ramadanRecipeFragment_to_ramadanRecipePlayerFragment,
                        bundleOf("recipe" to recipe.name)
                    )
                }) {
                    Image(
                        painterResource(recipe.imageId), null,
                        Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(12.dp)),
                        contentScale = ContentScale.Crop,
                    )
                    Text(stringResource(recipe.nameId), Modifier.padding(top = 6.dp), fontSize = 15.sp)
                }
            }
        }
    }
}
