package screens

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.compass.R
import com.example.compass.models.RamadanRecipe

/**
 * One recipe: picture, name, ingredients and instructions, with back and share. Share calls
 * [onShareRequest] and sends the recipe as text.
 */
@Composable
fun ramadanRecipeDetailScreen(
    recipe: RamadanRecipe,
    onShareRequest: () -> Unit,
    onBackRequest: () -> Unit,
) {
    val context = LocalContext.current
    val name = stringResource(recipe.nameId)
    val ingredients = stringResource(recipe.ingredientId)
    val instructions = stringResource(recipe.instructionId)
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBackRequest) { Text(stringResource(R.string.ramadan_back)) }
            Text(name, Modifier.weight(1f), fontSize = 20.sp)
            TextButton(onClick = {
                onShareRequest()
                val text = "$name\n\n$ingredients\n\n$instructions"
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                context.startActivity(Intent.createChooser(send, name))
            }) { Text(stringResource(R.string.ramadan_share)) }
        }
        Image(painterResource(recipe.imageId), null, Modifier.fillMaxWidth().height(220.dp), contentScale = ContentScale.Crop)
        Text(stringResource(R.string.ramadan_ingredients), Modifier.padding(16.dp, 12.dp, 16.dp, 4.dp), fontSize = 17.sp)
        Text(ingredients, Modifier.padding(horizontal = 16.dp))
        Text(stringResource(R.string.ramadan_instructions), Modifier.padding(16.dp, 12.dp, 16.dp, 4.dp), fontSize = 17.sp)
        Text(instructions, Modifier.padding(horizontal = 16.dp))
    }
}
