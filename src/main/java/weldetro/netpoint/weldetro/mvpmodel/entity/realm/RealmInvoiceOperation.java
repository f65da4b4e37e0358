/*
 * Realm-stored line of an invoice, with an issue date, an amount string and a description,
 * converted from and to InvoiceOperation for RealmInvoice. The constructor copies the three values
 * from an entity, and toEntity copies them into a new one. Accessors pass through the
 * realmGet$/realmSet$ methods of the proxy interface, which read and write the fields.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmInvoiceOperationRealmProxyInterface;
import io.realm.RealmObject;

import weldetro.netpoint.weldetro.mvpmodel.entity.InvoiceOperation;

import java.util.Date;

public class RealmInvoiceOperation extends RealmObject implements RealmInvoiceOperationRealmProxyInterface {

    /**
     * Only the date has a Gson name, date_of_issue; amount and description use their field names.
     */
    @SerializedName("date_of_issue")
    private Date dateOfIssue;
    private String amount;
    private String description;

    /**
     * Empty constructor for Realm; all fields start null.
     */
    public RealmInvoiceOperation(){
    }

    /**
     * Must receive a non-null operation; RealmInvoice calls it once for each operation in an
     * invoice's list.
     */
    public RealmInvoiceOperation(InvoiceOperation invoiceOperation){
        this.dateOfIssue = invoiceOperation.getDateOfIssue();
        this.description = invoiceOperation.getDescription();
        this.amount = invoiceOperation.getAmount();
    }

    /**
     * RealmInvoice.toEntity calls this for each stored operation, and each call yields a separate
     * InvoiceOperation.
     */
    public InvoiceOperation toEntity(){
        InvoiceOperation invoiceOperation = new InvoiceOperation();
        invoiceOperation.setDateOfIssue(this.getDateOfIssue());
        invoiceOperation.setAmount(this.getAmount());
        invoiceOperation.setDescription(this.getDescription());

        return invoiceOperation;
    }

    public Date getDateOfIssue() {
        return realmGet$dateOfIssue();
    }

    public void setDateOfIssue(Date dateOfIssue) {
        realmSet$dateOfIssue(dateOfIssue);
    }

    public String getAmount() {
        return realmGet$amount();
    }

    public void setAmount(String amount) {
        realmSet$amount(amount);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    /**
     * Each realmGet$ returns its field and each realmSet$ assigns it, with nothing else done.
     */
    @Override
    public String realmGet$amount() {
        return amount;
    }

    @Override
    public Date realmGet$dateOfIssue() {
        return dateOfIssue;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$amount(String amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$dateOfIssue(Date dateOfIssue) {
        this.dateOfIssue = dateOfIssue;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }
}
