/*
 * Item that reports Integer.MIN_VALUE as its view type and holds any given value.
 */
package app.list;

public final class HeaderItem extends Item {

    public HeaderItem(Object value) {
        super(value);
    }

    @Override
    public final int getViewType() {
        return Integer.MIN_VALUE;
    }
}
