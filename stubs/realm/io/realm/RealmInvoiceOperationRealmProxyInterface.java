// Stand-in for the proxy interface Realm's tooling generates for RealmInvoiceOperation (Realm object database):
// the realmGet$/realmSet$ accessor of each field.
package io.realm;

import java.util.Date;

public interface RealmInvoiceOperationRealmProxyInterface {
    String realmGet$amount();
    void realmSet$amount(String amount);
    Date realmGet$dateOfIssue();
    void realmSet$dateOfIssue(Date dateOfIssue);
    String realmGet$description();
    void realmSet$description(String description);
}
