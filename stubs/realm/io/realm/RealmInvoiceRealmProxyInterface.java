// Stand-in for the proxy interface Realm's tooling generates for RealmInvoice (Realm object database):
// the realmGet$/realmSet$ accessor of each field.
package io.realm;

import java.util.Date;

public interface RealmInvoiceRealmProxyInterface {
    String realmGet$amount();
    void realmSet$amount(String amount);
    Date realmGet$dateOfIssue();
    void realmSet$dateOfIssue(Date dateOfIssue);
    Date realmGet$dateOfPayment();
    void realmSet$dateOfPayment(Date dateOfPayment);
    int realmGet$id();
    void realmSet$id(int id);
    RealmList realmGet$invoiceOperation();
    void realmSet$invoiceOperation(RealmList invoiceOperation);
}
