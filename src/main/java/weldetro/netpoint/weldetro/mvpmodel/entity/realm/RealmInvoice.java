/*
 * Realm-stored invoice with an id, issue and payment dates, an amount string and a RealmList of
 * stored operations, converted to and from the Invoice entity. The constructor wraps each
 * InvoiceOperation in a new RealmInvoiceOperation. toEntity reverses this by turning each stored
 * operation back with its own toEntity, so the conversion runs through RealmInvoiceOperation in
 * both directions. Accessors route through the realmGet$/realmSet$ methods of the proxy interface.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmInvoiceRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

import weldetro.netpoint.weldetro.mvpmodel.entity.Invoice;
import weldetro.netpoint.weldetro.mvpmodel.entity.InvoiceOperation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RealmInvoice extends RealmObject implements RealmInvoiceRealmProxyInterface {
    private int id;

    @SerializedName("date_of_issue")
    private Date dateOfIssue;

    @SerializedName("date_of_payment")
    private Date dateOfPayment;

    /**
     * The amount is a string kept as given, with no numeric parsing.
     */
    private String amount;

    /**
     * Nested operations are stored as RealmInvoiceOperation objects, not as InvoiceOperation
     * entities, under the JSON key invoice_operation.
     */
    @SerializedName("invoice_operation")
    private RealmList<RealmInvoiceOperation> invoiceOperation;

    public RealmInvoice(){

    }

    /**
     * The invoice and its operation list must be non-null, because the loop iterates the list
     * directly; an empty list gives an empty RealmList. Order is kept, so two operations come back
     * in the same order from toEntity.
     */
    public RealmInvoice(Invoice invoice){
        this.id = invoice.getId();
        this.dateOfIssue = invoice.getDateOfIssue();
        this.dateOfPayment = invoice.getDateOfPayment();
        this.amount = invoice.getAmount();
        this.invoiceOperation = new RealmList<>();
        for(InvoiceOperation op : invoice.getInvoiceOperation()){
            this.invoiceOperation.add(new RealmInvoiceOperation(op));
        }
    }

    /**
     * Builds a new ArrayList, so the returned Invoice does not hold this RealmList.
     * getInvoiceOperation must not return null: the Invoice constructor guarantees this, but after
     * the empty constructor it holds only once a list is set.
     */
    public Invoice toEntity(){
        Invoice invoice = new Invoice();
        invoice.setId(this.getId());
        invoice.setDateOfIssue(this.getDateOfIssue());
        invoice.setDateOfPayment(this.getDateOfPayment());
        invoice.setAmount(this.getAmount());
        List<InvoiceOperation> list = new ArrayList<>();
        for(RealmInvoiceOperation op : this.getInvoiceOperation() ){
            list.add(op.toEntity());
        }
        invoice.setInvoiceOperation(list);

        return invoice;
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public Date getDateOfIssue() {
        return realmGet$dateOfIssue();
    }

    public void setDateOfIssue(Date dateOfIssue) {
        realmSet$dateOfIssue(dateOfIssue);
    }

    public Date getDateOfPayment() {
        return realmGet$dateOfPayment();
    }

    public void setDateOfPayment(Date dateOfPayment) {
        realmSet$dateOfPayment(dateOfPayment);
    }

    public String getAmount() {
        return realmGet$amount();
    }

    public void setAmount(String amount) {
        realmSet$amount(amount);
    }

    /**
     * Returns the live RealmList, not a copy, so adding to it changes this invoice.
     */
    public RealmList<RealmInvoiceOperation> getInvoiceOperation() {
        return realmGet$invoiceOperation();
    }

    public void setInvoiceOperation(RealmList<RealmInvoiceOperation> invoiceOperation) {
        realmSet$invoiceOperation(invoiceOperation);
    }

    @Override
    public String realmGet$amount() {
        return amount;
    }

    @Override
    public Date realmGet$dateOfIssue() {
        return dateOfIssue;
    }

    @Override
    public Date realmGet$dateOfPayment() {
        return dateOfPayment;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    /**
     * The proxy interface uses the raw RealmList type, and the typed getter and setter above
     * convert to and from it without a check.
     */
    @Override
    public RealmList realmGet$invoiceOperation() {
        return invoiceOperation;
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
    public void realmSet$dateOfPayment(Date dateOfPayment) {
        this.dateOfPayment = dateOfPayment;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$invoiceOperation(RealmList invoiceOperation) {
        this.invoiceOperation = invoiceOperation;
    }
}
