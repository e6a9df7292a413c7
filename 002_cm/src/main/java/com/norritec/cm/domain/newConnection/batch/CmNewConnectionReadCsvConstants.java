package com.norritec.cm.domain.newConnection.batch;

/**
 * Names the column positions of a new connection CSV record as zero-based indexes, plus three
 * positions placed after the data columns. There are 65 data columns, running from INTERFACE_NAME
 * at 0 to PPPID at 64, each listed in file order. The three extra positions are derived from
 * TOTAL_FIELDS, so they move if that count changes. Interface fields are implicitly public, static
 * and final, so any class in the package can use these names directly as array indexes.
 */
public interface CmNewConnectionReadCsvConstants {
    /**
     * Must equal the number of data columns. The named indexes run from 0 to TOTAL_FIELDS - 1,
     * which is 64.
     */
    static final int TOTAL_FIELDS = 65;

    /*
     * Column indexes of the fields read from the CSV.
     */
    static final int INTERFACE_NAME = 0;
    static final int SDO_CODE = 1;
    static final int CIRCLE_NAME = 2;
    static final int SDO_NAME = 3;
    static final int APPLICATION_NUMBER = 4;
    static final int NAME = 5;
    static final int APPLIED_DT = 6;
    static final int FATHER_HUSBAND_NAME = 7;
    static final int NAMEDESIGNATION = 8;
    static final int EMAILID = 9;
    static final int IDENTITY_PROOF = 10;
    static final int HOUSE = 11;
    static final int ADDRESSLINE1 = 12;
    static final int LANDMARK = 13;
    static final int CITY_VILLAGE = 14;
    static final int PINCODE = 15;
    static final int ADDRESS = 16;
    static final int CONTACT_NUMBER = 17;
    static final int PROFESSION = 18;
    static final int CATEGORY = 19;
    static final int TYPEOFSUPPLY = 20;
    static final int TYPEOFCONNECTION = 21;
    static final int PURPOSEOFSUPPLY = 22;
    static final int LOAD = 23;
    static final int SUPPLYMETERINGEQUIPMENT = 24;
    /**
     * The charge columns from here to SERVICE_CONNECTION_CHARGES (indexes 25 to 31) carry the
     * values later stored as the application's charges.
     */
    static final int APPLICATION_FEE = 25;
    static final int ACD_CHARGES = 26;
    static final int METER_INSTALLATION_CHARGES = 27;
    static final int METER_CUPBOARD_CHARGES = 28;
    static final int METER_SECURITY_CHARGES = 29;
    static final int METER_TESTING_CHARGES = 30;
    static final int SERVICE_CONNECTION_CHARGES = 31;
    static final int TOTAL_INITIAL_PAY_AMT = 32;
    static final int PAY_MODE = 33;
    static final int INITIAL_PAY_RECEIPT_NO = 34;
    static final int INITIAL_PAY_RECEIPT_DT = 35;
    static final int OTHER_PAYMENT_AMT = 36;
    static final int OTHER_RECEIPT_NO = 37;
    static final int OTHER_PAY_DESCR = 38;
    static final int OTHER_PAY_RECEIPT_DT = 39;
    static final int SCO_NUMBER = 40;
    static final int SCO_ISSUE_DT = 41;
    static final int METER_MAKE = 42;
    static final int METER_SERIAL_NO = 43;
    static final int METER_TYPE = 44;
    static final int DATE_CONNECTION_RELEASE = 45;
    static final int AUTHORIZED_AREA = 46;
    static final int LOCATION_TYPE = 47;
    /**
     * Index 48 holds the government flag. CmHandleErrorRequests compares the stored value with
     * CENTRAL, STATE and NA.
     */
    static final int GOVT_FLG = 48;
    static final int HSIIDC = 49;
    static final int BUILDER_DEVELOPER_COLONIZER = 50;
    static final int CONTRACT_DEMAND = 51;
    static final int ESTIMATE_NUMBER = 52;
    static final int SUPPLY_VOLTAGE = 53;
    static final int METERING_VOLTAGE = 54;
    static final int DWELLING_UNIT = 55;
    static final int PEAK_LOAD_PERCENTAGE = 56;
    static final int INDUSTRY_TYPE = 57;
    static final int RAPDRP = 58;
    static final int PER_ID_NBR = 59;
    static final int LATITUDE = 60;
    static final int LONGITUDE = 61;
    static final int PREPAID_POSTPAID = 62;
    static final int GOVT_DEPARTMENT = 63;
    /**
     * The last data column. Its index is TOTAL_FIELDS - 1.
     */
    static final int PPPID = 64;
    
    /**
     * With TOTAL_FIELDS at 65, LINE_NUMBER is 66, TOTAL_NO_OF_RECORDS is 67 and FILE_NAME is 68.
     * Index 65 has no name. An array that holds these positions needs at least 69 slots.
     */
    static final int LINE_NUMBER = TOTAL_FIELDS + 1;
    static final int TOTAL_NO_OF_RECORDS = TOTAL_FIELDS + 2;
    static final int FILE_NAME = TOTAL_FIELDS + 3;
}
