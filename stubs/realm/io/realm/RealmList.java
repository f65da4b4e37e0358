// Stand-in for io.realm.RealmList (Realm object database): a list field of a stored object.
package io.realm;

import java.util.ArrayList;

public class RealmList<E extends RealmObject> extends ArrayList<E> {
}
