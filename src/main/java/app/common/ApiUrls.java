package app.common;

import xyz.soltetix.Urls;

/**
 * xyz.soltetix.Urls under the name these callers use.
 */
public class ApiUrls extends Urls {
}
