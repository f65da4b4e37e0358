/*
 * Supplies PrettyTime by calling ApplicationModule.providePrettyTime, which needs nothing from the
 * graph; each get() yields a fresh object unless a wrapping provider caches it.
 */
package weldetro.netpoint.weldetro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.ocpsoft.prettytime.PrettyTime;

public final class ApplicationModule_ProvidePrettyTimeFactory implements Factory<PrettyTime> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePrettyTimeFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PrettyTime get() {  
    // A null result raises an exception here with this message.
    return Preconditions.checkNotNull(
        module.providePrettyTime(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrettyTime> create(ApplicationModule module) {  
    return new ApplicationModule_ProvidePrettyTimeFactory(module);
  }
}
