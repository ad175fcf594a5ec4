package com.telmerio.vls.app.news;

import news.NewsUseCase;
import news2.NewsFetcher;

public final class NewsDetailProvider implements bn.c_2 {
  /**
   * Builds the news use case from the given fetcher through the shared module.
   */
  public static NewsUseCase provideNewsDetail(NewsFetcher news2) {
    return bn.b_2.d(NewsModule.instance.bindLoadNews(news2));
  }
}
