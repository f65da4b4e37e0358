/*
 * A parcelable invoice line with an issue date, amount and description. Invoice parcels its list
 * of these through CREATOR and compares them through equals. The date crosses a Parcel as epoch
 * milliseconds, with -1 for a null date, and the two strings follow in a fixed order.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One line of an invoice.
 */
public class InvoiceOperation implements Parcelable {

    @SerializedName("date_of_issue")
    private Date dateOfIssue;
    private String amount;
    private String description;

    public InvoiceOperation() {
    }

    /**
     * Reads the date, amount and description in the order writeToParcel writes them.
     */
    protected InvoiceOperation(Parcel in) {
        long time = in.readLong();
        // -1 restores a null date; any other value becomes a Date of that many milliseconds.
        dateOfIssue = time == -1 ? null : new Date(time);
        amount = in.readString();
        description = in.readString();
    }

    public Date getDateOfIssue() {
        return dateOfIssue;
    }

    public void setDateOfIssue(Date dateOfIssue) {
        this.dateOfIssue = dateOfIssue;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InvoiceOperation that = (InvoiceOperation) o;

        // Every field is compared null-safely; two lines with all fields null are equal.
        if (dateOfIssue != null ? !dateOfIssue.equals(that.dateOfIssue) : that.dateOfIssue != null) return false;
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) return false;
        return description != null ? description.equals(that.description) : that.description == null;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals with a factor of 31. With only description set
        // to "A", the result is 65, because the earlier terms are 0.
        int result = dateOfIssue != null ? dateOfIssue.hashCode() : 0;
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null date is written as -1 so the reader can tell it apart from a real time.
        dest.writeLong(dateOfIssue != null ? dateOfIssue.getTime() : -1);
        dest.writeString(amount);
        dest.writeString(description);
    }

    /**
     * Used by Invoice's createTypedArrayList to rebuild each line from a Parcel.
     */
    public static final Parcelable.Creator<InvoiceOperation> CREATOR = new Parcelable.Creator<InvoiceOperation>() {
        @Override
        public InvoiceOperation createFromParcel(Parcel source) {
            return new InvoiceOperation(source);
        }

        @Override
        public InvoiceOperation[] newArray(int size) {
            return new InvoiceOperation[size];
        }
    };
}
