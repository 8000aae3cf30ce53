package com.lanletec.mynotes.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries a signed-in person's name parts, email, id, photo Uri and login flag, both for data
 * binding and for passing between components as a Parcelable. Every setter except setLogin calls
 * notifyChange so bound views refresh; the login flag is not bindable. The Parcel constructor and
 * writeToParcel handle the seven fields in one fixed order, and any new field must be added to
 * both at the same position.
 */
public class UserModel extends BaseObservable implements Parcelable {

    String personName, personGivenName, personFamilyName, personEmail, personId;
    Uri personPhoto;
    int isLogin;

    public UserModel() {
    }

    /**
     * Reads in the order writeToParcel writes; the Uri needs its own class loader to be rebuilt
     * from the Parcel.
     */
    public UserModel(Parcel in) {
        personName = in.readString();
        personGivenName = in.readString();
        personFamilyName = in.readString();
        personEmail = in.readString();
        personId = in.readString();
        personPhoto = in.readParcelable(Uri.class.getClassLoader());
        isLogin = in.readInt();
    }

    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

    @Bindable
    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
        notifyChange();
    }

    @Bindable
    public String getPersonGivenName() {
        return personGivenName;
    }

    public void setPersonGivenName(String personGivenName) {
        this.personGivenName = personGivenName;
        notifyChange();
    }

    @Bindable
    public String getPersonFamilyName() {
        return personFamilyName;
    }

    public void setPersonFamilyName(String personFamilyName) {
        this.personFamilyName = personFamilyName;
        notifyChange();
    }

    @Bindable
    public String getPersonEmail() {
        return personEmail;
    }

    public void setPersonEmail(String personEmail) {
        this.personEmail = personEmail;
        notifyChange();
    }

    @Bindable
    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
        notifyChange();
    }

    @Bindable
    public Uri getPersonPhoto() {
        return personPhoto;
    }

    public void setPersonPhoto(Uri personPhoto) {
        this.personPhoto = personPhoto;
        notifyChange();
    }

    /**
     * Returns the stored int flag as is; the meaning of its values is up to the callers.
     */
    public int isLogin() {
        return isLogin;
    }

    public void setLogin(int login) {
        isLogin = login;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(personName);
        dest.writeString(personGivenName);
        dest.writeString(personFamilyName);
        dest.writeString(personEmail);
        dest.writeString(personId);
        dest.writeParcelable(personPhoto, flags);
        dest.writeInt(isLogin);
    }
}
