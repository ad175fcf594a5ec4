package app.di2;

import components.ManagedComponent;
import injectors.ViewHolderInjector;
import managers.ActivityContextHelper;
import managers.ComponentBuilders;

/**
 * Abstract type joining view-holder injection with activity context and builder entry points.
 */
public abstract class BaseComponentHolder implements
        ViewHolderInjector,
        ActivityContextHelper.ActivityContextEntryPoint,
        ComponentBuilders.ComponentBuilderEntryPoint,
        ManagedComponent {
}
