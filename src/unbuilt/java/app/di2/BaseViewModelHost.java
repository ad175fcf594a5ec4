package app.di2;

import components.ManagedComponent;
import injectors.ViewModelInjector;
import viewmodels.ViewModelComponents;

/**
 * View-model-level component type combining view-model injection and its entry point.
 */
public abstract class BaseViewModelHost implements
        ViewModelInjector,
        ViewModelComponents.ViewModelEntryPoint,
        ManagedComponent {
}
