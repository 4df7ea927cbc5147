/*
 * Maps each load mode to the address PosterPresenter fetches; DEFAULT gives Urls.POSTER_LIST.
 */
package xyz.soltetix;

/**
 * Which poster list to load: DEFAULT is the store's list of categories.
 */
public enum PosterLoadMode {
    DEFAULT;

    String url() {
        return Urls.POSTER_LIST;
    }
}
