/*
 * Builds the NewsUseCaseProvider from a NewsUseCase through
 * NewsModule.INSTANCE.provideNewsUseCases, rejecting a null result.
 */
package com.telmerio.vls.app.news;

import news.NewsUseCase;

public abstract class NewsRepositoryProvider implements dagger.internal.Factory {
  public static NewsUseCaseProvider provideNewsRepository(NewsUseCase loadNews) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NewsModule.INSTANCE.provideNewsUseCases(loadNews));
  }
}
