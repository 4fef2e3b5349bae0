/*
 * Lets an Item reach the ItemAdapter that lists it, to refresh its row.
 */
package app.list;

public final class DataObserver {

    public final ItemAdapter adapter;

    public DataObserver(ItemAdapter itemAdapter) {
        adapter = itemAdapter;
    }
}
