/*
 * Supplies the NewsUseCase by passing a NewsFetcher to NewsModule.INSTANCE.bindLoadNews, rejecting
 * a null result.
 */
package com.telmerio.vls.app.news;

import news.NewsUseCase;
import news2.NewsFetcher;

public abstract class NewsDetailProvider implements dagger.internal.Factory {
  public static NewsUseCase provideNewsDetail(NewsFetcher news2) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NewsModule.INSTANCE.bindLoadNews(news2));
  }
}
