// Stand-in for io.realm.RealmResults (Realm object database): the objects a query found.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * This is a fixed snapshot, unlike Realm's live results, which update after writes.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final List<E> objects;

    RealmResults(Realm realm, List<E> objects) {
        this.realm = realm;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    public boolean deleteAllFromRealm() {
        boolean any = !objects.isEmpty();
        realm.remove(objects);
        objects.clear();
        return any;
    }
}
