/*
 * Describes the fixed-length work area for a meter read call as annotated accessor methods: an
 * input group followed by an output group. Each annotation gives a field's position (seq), its
 * primary name and its length or digit precision. Nested interfaces describe the layouts of the
 * groups and the array elements. The input holds meter configuration, read timestamp, switches,
 * source, reader and service ids, and three bounded arrays, each preceded by a count field. The
 * output holds one meter read id.
 */
package com.norritec.cm.domain.meterread.data;

import com.norritec.base.api.program.annotations.ArrayFieldRef;
import com.norritec.base.api.program.annotations.ExtendedSQLStringFieldType;
import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.ccb.domain.meterread.data.FieldCICMMRS8;
import com.norritec.ccb.domain.meterread.data.FieldCICMRRT8;

public interface RecordCMCMMREAFragment extends RecordFragment {
  /**
   * seq 1 and 2 place the input group ahead of the output group in the record.
   */
  @GroupRef(seq = 1, primaryName = "INPUT-WRK")
  public InputWrk refInputWrk();

  @GroupRef(seq = 2, primaryName = "OUTPUT-WRK")
  public OutputWrk refOutputWrk();

  static interface InputWrk extends Record {
    @StringFieldRef(seq = 1, primaryName = "MTR-CONFIG-ID", length = 12)
    public StringField refMtrConfigId();

    @StringFieldRef(seq = 2, primaryName = "READ-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
    public StringField refReadDttm();

    /**
     * Overlays READ-DTTM rather than adding storage. Its parts add up to the same 26 characters
     * (10 for READ-DT, 1 filler, 15 for READ-TM), so the date and the time can be read apart from
     * the full timestamp.
     */
    @GroupRef(seq = 3, primaryName = "R-READ-DTTM", redefines = "READ-DTTM")
    public RReadDttm refRReadDttm();

    /**
     * Switches are single-character boolean fields exposed as YesNoStringField.
     */
    @StringFieldRef(seq = 4, primaryName = "USE-ON-BILL-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
    public YesNoStringField refUseOnBillSw();

    @StringFieldRef(seq = 5, primaryName = "STORE-ESTIMATED-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
    public YesNoStringField refStoreEstimatedSw();

    @StringFieldRef(seq = 6, primaryName = "INSTALLATION-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
    public YesNoStringField refInstallationSw();

    @StringFieldRef(seq = 7, primaryName = "MR-SOURCE-CD", length = 12)
    public StringField refMrSourceCd();

    @StringFieldRef(seq = 8, primaryName = "MTR-READER-ID", length = 20)
    public StringField refMtrReaderId();

    @StringFieldRef(seq = 9, primaryName = "SP-ID", length = 10)
    public StringField refSpId();

    @StringFieldRef(seq = 10, primaryName = "SA-ID", length = 10)
    public StringField refSaId();

    /**
     * Count field of 5 digits, placed just before the REG-INFO array, which has room for at most
     * 99 entries.
     */
    @NumberFieldRef(seq = 11, primaryName = "REG-INFO-CNT", precision = 5)
    public NumberField refRegInfoCnt();

    @ArrayFieldRef(seq = 12, primaryName = "REG-INFO", maxSize = 99)
    public ArrayField<InputWrk.RegInfo> refRegInfo();

    @NumberFieldRef(seq = 13, primaryName = "LIST-INFO-CNT", precision = 5)
    public NumberField refListInfoCnt();

    /**
     * Characteristic entries, with room for at most 50, preceded by their own count field.
     */
    @ArrayFieldRef(seq = 14, primaryName = "LIST-INFO", maxSize = 50)
    public ArrayField<InputWrk.ListInfo> refListInfo();

    @NumberFieldRef(seq = 15, primaryName = "REM-INFO-CNT", precision = 5)
    public NumberField refRemInfoCnt();

    /**
     * Remark entries, with room for at most 50, preceded by their own count field.
     */
    @ArrayFieldRef(seq = 16, primaryName = "REM-INFO", maxSize = 50)
    public ArrayField<InputWrk.RemInfo> refRemInfo();

    @StringFieldRef(seq = 17, primaryName = "TRENDED-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
    public YesNoStringField refTrendedSw();

    @StringFieldRef(seq = 18, primaryName = "READ-TYPE-FLG-PROV", length = 2)
    public StringField refReadTypeFlgProv();

    @StringFieldRef(seq = 19, primaryName = "READ-TYPE-FLG-AVE", length = 2)
    public StringField refReadTypeFlgAve();

    @StringFieldRef(seq = 20, primaryName = "MTR-STATUS-FLG", length = 2)
    public StringField refMtrStatusFlg();

    @StringFieldRef(seq = 21, primaryName = "SUP-CAT-WFM-OPT-VAL", length = 254)
    public StringField refSupCatWfmOptVal();

    /**
     * One characteristic entry: a signed 12-digit staging id, a type code with a sequence number,
     * the value in several forms (short, ad hoc up to 254 characters, five 50-character key parts,
     * a search value) and a signed version.
     */
    static interface ListInfo extends Record {
      @NumberFieldRef(seq = 1, primaryName = "MR-STAGE-UP-ID", precision = 12, signed = Signed.TRUE)
      public NumberField refMrStageUpId();

      @StringFieldRef(seq = 2, primaryName = "CHAR-TYPE-CD", length = 8)
      public StringField refCharTypeCd();

      @NumberFieldRef(seq = 3, primaryName = "SEQ-NUM", precision = 3, signed = Signed.TRUE)
      public NumberField refSeqNum();

      @StringFieldRef(seq = 4, primaryName = "CHAR-VAL", length = 16)
      public StringField refCharVal();

      @StringFieldRef(seq = 5, primaryName = "ADHOC-CHAR-VAL", length = 254)
      public StringField refAdhocCharVal();

      @NumberFieldRef(seq = 6, primaryName = "VERSION", precision = 5, signed = Signed.TRUE)
      public NumberField refVersion();

      @StringFieldRef(seq = 7, primaryName = "CHAR-VAL-FK1", length = 50)
      public StringField refCharValFk1();

      @StringFieldRef(seq = 8, primaryName = "CHAR-VAL-FK2", length = 50)
      public StringField refCharValFk2();

      @StringFieldRef(seq = 9, primaryName = "CHAR-VAL-FK3", length = 50)
      public StringField refCharValFk3();

      @StringFieldRef(seq = 10, primaryName = "CHAR-VAL-FK4", length = 50)
      public StringField refCharValFk4();

      @StringFieldRef(seq = 11, primaryName = "CHAR-VAL-FK5", length = 50)
      public StringField refCharValFk5();

      @StringFieldRef(seq = 12, primaryName = "SRCH-CHAR-VAL", length = 50)
      public StringField refSrchCharVal();
    }

    static interface RReadDttm extends Record {
      @StringFieldRef(seq = 1, primaryName = "READ-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
      public StringField refReadDt();

      /**
       * One-character filler between the date and the time parts.
       */
      @StringFieldRef(seq = 2, primaryName = "FILLER", isFiller = true, length = 1)
      public StringField refFiller();

      @StringFieldRef(seq = 3, primaryName = "READ-TM", length = 15, extendedType = ExtendedStringFieldType.TIME, extendedSQLType = ExtendedSQLStringFieldType.NONE)
      public StringField refReadTm();
    }

    static interface RegInfo extends Record {
      @NumberFieldRef(seq = 1, primaryName = "READ-SEQ", precision = 2)
      public NumberField refReadSeq();

      /**
       * Typed as FieldCICMRRT8 rather than as a plain StringField, unlike the two-character read
       * type fields in InputWrk.
       */
      @StringFieldRef(seq = 2, primaryName = "READ-TYPE-FLG", length = 2)
      public FieldCICMRRT8 refReadTypeFlg();

      /**
       * Signed, with precision 15 and scale 6, so a reading has up to 9 digits before the decimal
       * point and 6 after, for example 123456789.123456.
       */
      @NumberFieldRef(seq = 3, primaryName = "REG-READING", precision = 15, scale = 6, signed = Signed.TRUE)
      public NumberField refRegReading();

      @StringFieldRef(seq = 4, primaryName = "REVIEW-HILO-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
      public YesNoStringField refReviewHiloSw();

      @StringFieldRef(seq = 5, primaryName = "UOM-CD", length = 30)
      public StringField refUomCd();

      @StringFieldRef(seq = 6, primaryName = "TOU-CD", length = 30)
      public StringField refTouCd();
    }

    /**
     * One remark entry: a four-character reader remark code, an eligibility switch and a status
     * typed as FieldCICMMRS8.
     */
    static interface RemInfo extends Record {
      @StringFieldRef(seq = 1, primaryName = "READER-REM-CD", length = 4)
      public StringField refReaderRemCd();

      @StringFieldRef(seq = 2, primaryName = "ELIG-FOR-PROC-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
      public YesNoStringField refEligForProcSw();

      @StringFieldRef(seq = 3, primaryName = "MR-REM-STATUS-FLG", length = 2)
      public FieldCICMMRS8 refMrRemStatusFlg();
    }
  }

  /**
   * Output group that carries back a single 12-character meter read id.
   */
  static interface OutputWrk extends Record {
    @StringFieldRef(seq = 1, primaryName = "MR-ID", length = 12)
    public StringField refMrId();
  }

}
