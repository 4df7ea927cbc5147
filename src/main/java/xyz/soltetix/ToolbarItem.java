package xyz.soltetix;

/**
 * An item of a list panel (filter menu list, sticker tabs): the Device2 record under the name
 * these lists use.
 */
public class ToolbarItem extends Device2 {
}
