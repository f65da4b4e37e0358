/*
 * A parcelable invoice with an id, issue and payment dates, an amount and its InvoiceOperation
 * lines, mapped from JSON with snake_case keys for the dates and the lines. Dates travel through a
 * Parcel as epoch milliseconds, with -1 standing for null. The lines are written as a typed list,
 * which the Parcel constructor rebuilds with InvoiceOperation.CREATOR. equals and hashCode cover
 * every field, including the list element by element.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * An invoice with its operations. The amount stays a string, as received.
 */
public class Invoice implements Parcelable {

    /**
     * Compared first in equals and used as the starting value of hashCode.
     */
    private int id;
    @SerializedName("date_of_issue")
    private Date dateOfIssue;
    @SerializedName("date_of_payment")
    private Date dateOfPayment;
    private String amount;
    @SerializedName("invoice_operation")
    private List<InvoiceOperation> invoiceOperation;

    public Invoice() {
    }

    /**
     * Reads in the order writeToParcel writes: id, issue date, payment date, amount, lines. Any
     * mismatch corrupts every value after it.
     */
    protected Invoice(Parcel in) {
        id = in.readInt();
        long issue = in.readLong();
        // -1 marks a null date written by writeToParcel; any other long becomes a Date with that
        // many milliseconds.
        dateOfIssue = issue == -1 ? null : new Date(issue);
        long payment = in.readLong();
        dateOfPayment = payment == -1 ? null : new Date(payment);
        amount = in.readString();
        // A list that was null when written comes back null, and an empty list comes back empty.
        invoiceOperation = in.createTypedArrayList(InvoiceOperation.CREATOR);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getDateOfIssue() {
        return dateOfIssue;
    }

    public void setDateOfIssue(Date dateOfIssue) {
        this.dateOfIssue = dateOfIssue;
    }

    public Date getDateOfPayment() {
        return dateOfPayment;
    }

    public void setDateOfPayment(Date dateOfPayment) {
        this.dateOfPayment = dateOfPayment;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<InvoiceOperation> getInvoiceOperation() {
        return invoiceOperation;
    }

    public void setInvoiceOperation(List<InvoiceOperation> invoiceOperation) {
        this.invoiceOperation = invoiceOperation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Invoice invoice = (Invoice) o;

        if (id != invoice.id) return false;
        if (dateOfIssue != null ? !dateOfIssue.equals(invoice.dateOfIssue) : invoice.dateOfIssue != null)
            return false;
        if (dateOfPayment != null ? !dateOfPayment.equals(invoice.dateOfPayment) : invoice.dateOfPayment != null)
            return false;
        if (amount != null ? !amount.equals(invoice.amount) : invoice.amount != null) return false;
        // List equality calls InvoiceOperation.equals on each pair in order, so the same lines in
        // a different order make two invoices unequal.
        return invoiceOperation != null ? invoiceOperation.equals(invoice.invoiceOperation) : invoice.invoiceOperation == null;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (dateOfIssue != null ? dateOfIssue.hashCode() : 0);
        result = 31 * result + (dateOfPayment != null ? dateOfPayment.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (invoiceOperation != null ? invoiceOperation.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // A Date 1000 ms after the epoch is written as 1000; a null date is written as -1.
        dest.writeLong(dateOfIssue != null ? dateOfIssue.getTime() : -1);
        dest.writeLong(dateOfPayment != null ? dateOfPayment.getTime() : -1);
        dest.writeString(amount);
        dest.writeTypedList(invoiceOperation);
    }

    /**
     * Parcel uses this CREATOR to rebuild an Invoice through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<Invoice> CREATOR = new Parcelable.Creator<Invoice>() {
        @Override
        public Invoice createFromParcel(Parcel source) {
            return new Invoice(source);
        }

        @Override
        public Invoice[] newArray(int size) {
            return new Invoice[size];
        }
    };
}
