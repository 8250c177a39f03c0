/*
 * Shows a Firebase Storage image by path inside a hand-written restartable composable. ShowImage
 * builds an image loader whose only registered components are tied to StorageReference. It then
 * points a request at the referenced file and passes both the request and the loader to
 * ImageViews.show. Last, it registers StorageImageLambda so Compose can rerun it.
 */
package app.quiz.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import common.Shared
import imagekeys.TypedComponent
import imageloader.LoaderBuilder
import app.decode.DecodeOptions
import imagerequest.RequestBuilder
import imagerequest.RequestSetup
import imageview.ImageViews
import imaging.Components
import imaging.ExtrasBuilder
import lazyinit.Lazies
import modifiers.ModifierShapes
import providers.ValueProvider
import scaling.ImageScales
import shapes.RoundedShapes
import storageimage.StorageImageFactory

/**
 * Created when this file's top-level state is first used, so the default Firebase app must already
 * be initialized by then.
 */
val storage: FirebaseStorage = FirebaseStorage.getInstance()

@OptIn(InternalComposeApi::class)
fun ShowImage(imagePath: String, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-296729202)
    var dirty = changed
    // With changed = 0 and both arguments equal to last time, dirty becomes 2 and then 2 | 16 =
    // 18. Since 18 and 0x5b is 18, the body is skipped. A new path gives 4 | 16 = 20, which fails
    // the test.
    if ((changed and 0xe) == 0) {
        dirty = (if (composer.changed(imagePath)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    // Skip when neither argument changed
    if ((dirty and 0x5b) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The reference is rebuilt from imagePath on every run of the body.
        val mStorageRef: StorageReference = storage.reference.child(imagePath)
        val context = composer.consume(LocalContext)
        val loaderBuilder = LoaderBuilder(context)
        val interceptors = ArrayList<Any>()
        val mappers = ArrayList<Any>()
        val keyers = ArrayList<Any>()
        val factories = ArrayList<Any>()
        val decoders = ArrayList<Any>()
        // Only the keyers and factories lists get entries, and both are tied to StorageReference,
        // while the other three lists stay empty.
        keyers.add(TypedComponent(3) to StorageReference::class)
        val applicationContext: Context = context.applicationContext
        val storageFactory = StorageImageFactory(applicationContext)
        val storageClass = StorageReference::class
        factories.add(ValueProvider(14, storageFactory, storageClass))
        loaderBuilder.components = Components(
            Shared.toImmutableList(interceptors),
            Shared.toImmutableList(mappers),
            Shared.toImmutableList(keyers),
            Shared.toImmutableList(factories),
            Shared.toImmutableList(decoders)
        )
        val defaultOption = DecodeOptions.defaultOption
        (loaderBuilder.extras as ExtrasBuilder).values.put(DecodeOptions.flagKey, true)
        loaderBuilder.lazyValue = Lazies.lazyOf(ValueProvider(3, context, loaderBuilder))
        val imageLoader = loaderBuilder.build()
        val requestContext = composer.consume(LocalContext)
        val requestBuilder = RequestBuilder(requestContext)
        requestBuilder.data = mStorageRef
        RequestSetup.configure(requestBuilder)
        ImageViews.show(
            requestBuilder.build(),
            null,
            imageLoader,
            ModifierShapes.withShape(modifier, RoundedShapes.of(24)),
            null,
            null,
            null,
            ImageScales.standard,
            0.0f,
            null,
            0,
            false,
            composer,
            12583480,
            0,
            3952
        )
    }
    // Registers the restart lambda with the original changed value and switch 0. If
    // endRestartGroup returns null, no restart lambda is stored.
    composer.endRestartGroup()?.updateScope(StorageImageLambda(imagePath, modifier, changed, 0))
}
