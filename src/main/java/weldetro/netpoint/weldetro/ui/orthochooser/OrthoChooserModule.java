/*
 * Dagger module for the orthodontist chooser. It builds the presenter from the ortho model and
 * session handler, and the adapter from the image loader and number formatter, both marked
 * @PerFragment.
 */
package weldetro.netpoint.weldetro.ui.orthochooser;

import dagger.Module;
import dagger.Provides;

import weldetro.netpoint.weldetro.mvpmodel.OrthoModel;
import weldetro.netpoint.weldetro.utility.ImageLoader;
import weldetro.netpoint.weldetro.utility.NumberFormatter;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;
import weldetro.netpoint.weldetro.utility.PerFragment;

@Module
public class OrthoChooserModule {



    /**
     * The method itself builds a new presenter on every call.
     */
    @Provides
    @PerFragment
    public OrthoChooserPresenter provideOrthoChooserPresenter(OrthoModel orthoModel, OrthoSessionHandler orthoSessionHandler) {
        return new OrthoChooserPresenter(orthoModel, orthoSessionHandler);
    }

    @Provides
    @PerFragment
    public OrthoChooserAdapter provideOrthoChooserAdapter(ImageLoader imageLoader, NumberFormatter numberFormatter) {
        return new OrthoChooserAdapter(imageLoader, numberFormatter);
    }
}
