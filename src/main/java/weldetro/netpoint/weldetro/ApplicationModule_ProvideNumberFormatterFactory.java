/*
 * Supplies NumberFormatter by calling ApplicationModule.provideNumberFormatter on each get(), with
 * no dependencies and no caching of its own.
 */
package weldetro.netpoint.weldetro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.utility.NumberFormatter;

public final class ApplicationModule_ProvideNumberFormatterFactory implements Factory<NumberFormatter> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNumberFormatterFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public NumberFormatter get() {  
    // A null from the module method becomes an immediate exception carrying this message rather
    // than being passed on.
    return Preconditions.checkNotNull(
        module.provideNumberFormatter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NumberFormatter> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideNumberFormatterFactory(module);
  }
}
