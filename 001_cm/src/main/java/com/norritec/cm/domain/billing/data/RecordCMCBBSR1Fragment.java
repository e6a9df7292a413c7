/*
 * Declares a record layout as annotated getters: two groups, INPUT-WRK at position 1 and
 * OUTPUT-WRK at position 2, each a Record whose methods return typed handles on single fields.
 * Each annotation carries the field's external name, its seq position within its group and its
 * length or precision, and no method has a body. INPUT-WRK holds a nested CONSUMPTION-PERIOD group
 * at seq 12, so its later fields carry on at 13 through 22. One-character switches come back as
 * YesNoStringField, and dates as ten-character strings.
 */
package com.norritec.cm.domain.billing.data;

import com.norritec.base.api.program.annotations.ExtendedSQLStringFieldType;
import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.ccb.domain.billing.data.FieldCICBMRS8;
import com.norritec.ccb.domain.billing.data.FieldCICBSKR8;

/**
 * Only getters are declared here; RecordCMCBBSR1 combines them with Record and the factory built
 * for the combined type.
 */
public interface RecordCMCBBSR1Fragment extends RecordFragment {

	/**
	 * Reference getter for group InputWrk
	 * 
	 */
    @GroupRef(seq = 1, primaryName = "INPUT-WRK")
    InputWrk refInputWrk();

	/**
	 * Reference getter for group OutputWrk
	 * 
	 */
    @GroupRef(seq = 2, primaryName = "OUTPUT-WRK")
    OutputWrk refOutputWrk();

	/**
	 * Seq numbers run 1 to 22 without gaps and the nested group takes slot 12, so a new field
	 * needs a seq that keeps this order.
	 */
	static interface InputWrk extends Record {

        /**
         * Switch fields like this one pair length 1 with the BOOL extended type and SQL type NONE.
         */
        @StringFieldRef(seq = 1, primaryName = "RETAIN-READ-COLL-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
        YesNoStringField refRetainReadCollSw();

        /**
         * Date held as a ten-character string, with the DATE extended type on the annotation.
         */
        @StringFieldRef(seq = 2, primaryName = "CUTOFF-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
        StringField refCutoffDt();

        @StringFieldRef(seq = 3, primaryName = "BILLING-OPT-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
        YesNoStringField refBillingOptSw();

        @StringFieldRef(seq = 4, primaryName = "ALLOW-EST-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
        YesNoStringField refAllowEstSw();

        @StringFieldRef(seq = 5, primaryName = "EST-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
        StringField refEstDt();

        @StringFieldRef(seq = 6, primaryName = "PREV-FROZEN-BSEG-ID", length = 12)
        StringField refPrevFrozenBsegId();

        @StringFieldRef(seq = 7, primaryName = "DETECT-AUTOX-ER-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
        YesNoStringField refDetectAutoxErSw();

        /**
         * The only numeric field in the layout, annotated with precision 5 and no scale.
         */
        @NumberFieldRef(seq = 8, primaryName = "MAX-TIMES-BS-EST", precision = 5)
        NumberField refMaxTimesBsEst();

        /**
         * Returned as YesNoStringField, but unlike the switches above its annotation names no
         * extended type.
         */
        @StringFieldRef(seq = 9, primaryName = "ALLOW-EST-WITH-NO-READS", length = 1)
        YesNoStringField refAllowEstWithNoReads();

        /**
         * Four-character field returned as the FieldCICBMRS8 type rather than a plain StringField.
         */
        @StringFieldRef(seq = 10, primaryName = "MR-SEL-OPT-FLG", length = 4)
        FieldCICBMRS8 refMrSelOptFlg();

        /**
         * Same as ALLOW-EST-WITH-NO-READS: a YesNoStringField whose annotation gives only name and
         * length.
         */
        @StringFieldRef(seq = 11, primaryName = "EXCLUDE-OFFSET-DAYS", length = 1)
        YesNoStringField refExcludeOffsetDays();

		/**
		 * Reference getter for group ConsumptionPeriod
		 * 
		 */
        @GroupRef(seq = 12, primaryName = "CONSUMPTION-PERIOD")
        ConsumptionPeriod refConsumptionPeriod();

        @StringFieldRef(seq = 13, primaryName = "WFM-NAME", length = 12)
        StringField refWfmName();

        @StringFieldRef(seq = 14, primaryName = "INPUT-OPT-TYPE", length = 4)
        StringField refInputOptType();

        @StringFieldRef(seq = 15, primaryName = "READER-REM-CD-AVE", length = 4)
        StringField refReaderRemCdAve();

        @StringFieldRef(seq = 16, primaryName = "READER-REM-CD-PROV", length = 4)
        StringField refReaderRemCdProv();

        @StringFieldRef(seq = 17, primaryName = "READ-TYPE-FLG-PROV", length = 2)
        StringField refReadTypeFlgProv();

        @StringFieldRef(seq = 18, primaryName = "READ-TYPE-FLG-AVE", length = 2)
        StringField refReadTypeFlgAve();

        @StringFieldRef(seq = 19, primaryName = "SUP-CAT-CD-FEAT-NAME", length = 12)
        StringField refSupCatCdFeatName();

        @StringFieldRef(seq = 20, primaryName = "SUP-CAT-CD-FEAT-TYPE", length = 4)
        StringField refSupCatCdFeatType();

        @StringFieldRef(seq = 21, primaryName = "MTR-STATUS-FLG", length = 2)
        StringField refMtrStatusFlg();

        /**
         * The method name ends in Type while the external name ends in TYP-CD; callers use the
         * method name.
         */
        @StringFieldRef(seq = 22, primaryName = "SA-CHAR-SUP-TYP-CD", length = 8)
        StringField refSaCharSupTypeCd();

		/**
		 * Nested group at seq 12 of INPUT-WRK with its own seq numbering starting at 1; both dates
		 * use the ten-character DATE form.
		 */
		static interface ConsumptionPeriod extends Record {

			@StringFieldRef(seq = 1, primaryName = "START-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
            StringField refStartDt();

			@StringFieldRef(seq = 2, primaryName = "END-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
            StringField refEndDt();

		}
	}

	/**
	 * Six fields, five of them one-character switches; the sixth, at seq 2, is a two-character
	 * field of type FieldCICBSKR8.
	 */
	static interface OutputWrk extends Record {

        @StringFieldRef(seq = 1, primaryName = "SKIP-SA-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
        YesNoStringField refSkipSaSw();

        @StringFieldRef(seq = 2, primaryName = "SKIP-SA-RSN-FLG", length = 2)
        FieldCICBSKR8 refSkipSaRsnFlg();

        @StringFieldRef(seq = 3, primaryName = "RESTART-GEN-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
        YesNoStringField refRestartGenSw();

        @StringFieldRef(seq = 4, primaryName = "CREATED-EST-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
        YesNoStringField refCreatedEstSw();

        @StringFieldRef(seq = 5, primaryName = "AUTOX-ER-REQ-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
        YesNoStringField refAutoxErReqSw();

        @StringFieldRef(seq = 6, primaryName = "WITH-MORE-READ-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
        YesNoStringField refWithMoreReadSw();

	}

}
