/*
 * Writes the NewsPresenter straight into the NewsFragment's presenter field.
 */
package com.telmerio.vls.app.news;

public final class NewsFragmentMembersInjector {
  public static void setPresenter(NewsFragment instance, NewsPresenter presenter) {
    instance.presenter = presenter;
  }
}
