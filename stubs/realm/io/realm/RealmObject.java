// Stand-in for io.realm.RealmObject (Realm object database): the base class of stored objects.
package io.realm;

public abstract class RealmObject {
}
