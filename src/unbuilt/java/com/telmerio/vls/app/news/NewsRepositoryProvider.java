package com.telmerio.vls.app.news;

import news.NewsUseCase;

public final class NewsRepositoryProvider implements bn.c_2 {
  /**
   * Wraps the given use case through the shared module instance before returning it.
   */
  public static NewsUseCaseProvider provideNewsRepository(NewsUseCase loadNews) {
    return bn.b_2.d(NewsModule.instance.provideNewsUseCases(loadNews));
  }
}
