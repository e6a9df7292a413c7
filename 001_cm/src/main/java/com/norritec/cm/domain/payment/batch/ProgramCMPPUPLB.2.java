package com.norritec.cm.domain.payment.batch;

import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.BatchProgramCrsCls;
import com.norritec.base.api.program.ProgramStringLen;
import com.norritec.base.api.program.WLitBatch;
import com.norritec.base.api.program.annotations.ExtendedSQLStringFieldType;
import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.annotations.VarCharBindGroupRef;
import com.norritec.base.api.program.sql.VarCharBindableGroup;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.ccb.domain.payment.data.FieldCICPDCS8;
import com.norritec.ccb.domain.payment.data.FieldCICPPCH8;
import com.norritec.ccb.domain.payment.data.FieldCICPPTS8;

// Nested record layouts and status flag field types of the batch program.
public abstract class ProgramCMPPUPLB extends AbstractLoggingProgram implements ProgramStringLen, BatchProgramCrsCls {

  /**
   * Lookup record: the in-data group carries the key sent with the statement, and the out-data
   * group receives the columns read back. The seq values fix each field's position in the layout,
   * so reordering them changes the record.
   */
  public interface SSusacct extends Record {
    /**
     * SQL-NAME defaults to the statement name. "S_SUSACCT" is 9 characters, which fits the
     * 10-character field.
     */
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_SUSACCT")
    StringField refSqlName();

    @GroupRef(seq = 2,
    primaryName = "S-SUSACCT-IN-DATA")
    SSusacctInData refSSusacctInData();

    @GroupRef(seq = 3,
    primaryName = "S-SUSACCT-OUT-DATA")
    SSusacctOutData refSSusacctOutData();

    /**
     * SA-ID is the only input, and it must stay 10 characters wide to hold the key unpadded.
     */
    public interface SSusacctInData extends Record { 
      @StringFieldRef(seq = 1, primaryName = "SA-ID", length = 10)
      StringField refSaId();

    }

    /**
     * ACCT-ID has the same width as the ACCT-ID-LOW and ACCT-ID-HIGH bounds used by S_TNDRST and
     * S_STG2, so account values move between these records without truncation.
     */
    public interface SSusacctOutData extends Record { 
      @StringFieldRef(seq = 1, primaryName = "ACCT-ID", length = 10)
      StringField refAcctId();

      @StringFieldRef(seq = 2, primaryName = "CURRENCY-CD", length = 3)
      StringField refCurrencyCd();

    }

  }

  /**
   * Working flags. Each field is one character and only takes the values listed by its typed
   * setters below.
   */
  public interface WFlags extends Record {
    @StringFieldRef(seq = 1, primaryName = "MAIN-UPLOAD-FLG", length = 1)
    MainUploadFlgStringField refMainUploadFlg();

    @StringFieldRef(seq = 2, primaryName = "S-MAIN-STATUS-FLG", length = 1)
    SMainStatusFlgStringField refSMainStatusFlg();

    @StringFieldRef(seq = 3, primaryName = "S-PAYS-STATUS-FLG", length = 1)
    SPaysStatusFlgStringField refSPaysStatusFlg();

    @StringFieldRef(seq = 4, primaryName = "S-TNDRST-STATUS-FLG", length = 1)
    STndrstStatusFlgStringField refSTndrstStatusFlg();

    @StringFieldRef(seq = 5, primaryName = "S-TNDRSTCH-STATUS-FLG", length = 1)
    STndrstchStatusFlgStringField refSTndrstchStatusFlg();

    @StringFieldRef(seq = 5, primaryName = "S-GPTCHR-STATUS-FLG", length = 1)
    SGptChrStatusFlgStringField refSGptChrStatusFlg();

    /**
     * The four upload modes are coded "1" to "4". A field left blank or set to any other character
     * makes every tester here return false.
     */
    @FieldChoices interface MainUploadFlgStringField extends StringField {
      @StringFieldTester( values = {"1"} ) boolean isMainUploadAcct();
      @StringFieldSetter("1") void setMainUploadAcct();
      @StringFieldTester( values = {"2"} ) boolean isMainUploadOldAcct();
      @StringFieldSetter("2") void setMainUploadOldAcct();
      @StringFieldTester( values = {"3"} ) boolean isMainUploadSusAcct();
      @StringFieldSetter("3") void setMainUploadSusAcct();
      @StringFieldTester( values = {"4"} ) boolean isMainUploadNoMore();
      @StringFieldSetter("4") void setMainUploadNoMore();
      /**
       * This is true only for "1" to "4", so a new mode value must be added here as well as given
       * its own tester and setter.
       */
      @StringFieldTester( values = {"1", "2", "3", "4"} ) boolean isMainUploadIsValid();
    }
    /**
     * This status field and the ones after it share one three-state code: "0" Init, "1" More, "2"
     * NoMore. The tester and setter names show which statement stream each field follows.
     */
    @FieldChoices interface SMainStatusFlgStringField extends StringField {
      @StringFieldTester( values = {"0"} ) boolean isSMainInit();
      @StringFieldSetter("0") void setSMainInit();
      @StringFieldTester( values = {"1"} ) boolean isSMainMore();
      @StringFieldSetter("1") void setSMainMore();
      @StringFieldTester( values = {"2"} ) boolean isSMainNoMore();
      @StringFieldSetter("2") void setSMainNoMore();
    }
    @FieldChoices interface SPaysStatusFlgStringField extends StringField {
      @StringFieldTester( values = {"0"} ) boolean isSPaysInit();
      @StringFieldSetter("0") void setSPaysInit();
      @StringFieldTester( values = {"1"} ) boolean isSPaysMore();
      @StringFieldSetter("1") void setSPaysMore();
      @StringFieldTester( values = {"2"} ) boolean isSPaysNoMore();
      @StringFieldSetter("2") void setSPaysNoMore();
    }
    @FieldChoices interface STndrstStatusFlgStringField extends StringField {
      @StringFieldTester( values = {"0"} ) boolean isSTndrstInit();
      @StringFieldSetter("0") void setSTndrstInit();
      @StringFieldTester( values = {"1"} ) boolean isSTndrstMore();
      @StringFieldSetter("1") void setSTndrstMore();
      @StringFieldTester( values = {"2"} ) boolean isSTndrstNoMore();
      @StringFieldSetter("2") void setSTndrstNoMore();
    }
    @FieldChoices interface STndrstchStatusFlgStringField extends StringField {
      @StringFieldTester( values = {"0"} ) boolean isSTndrstchInit();
      @StringFieldSetter("0") void setSTndrstchInit();
      @StringFieldTester( values = {"1"} ) boolean isSTndrstchMore();
      @StringFieldSetter("1") void setSTndrstchMore();
      @StringFieldTester( values = {"2"} ) boolean isSTndrstchNoMore();
      @StringFieldSetter("2") void setSTndrstchNoMore();
    }
    @FieldChoices interface SGptChrStatusFlgStringField extends StringField {
      @StringFieldTester( values = {"0"} ) boolean isSGptChrInit();
      @StringFieldSetter("0") void setSGptChrInit();
      @StringFieldTester( values = {"1"} ) boolean isSGptChrMore();
      @StringFieldSetter("1") void setSGptChrMore();
      @StringFieldTester( values = {"2"} ) boolean isSGptChrNoMore();
      @StringFieldSetter("2") void setSGptChrNoMore();
    }
  }

  /**
   * This record has no out-data group; only the two stage-status inputs are bound.
   */
  public interface SStg3 extends Record {
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_STG3")
    StringField refSqlName();

    @GroupRef(seq = 2,
    primaryName = "S-STG3-IN-DATA")
    SStg3InData refSStg3InData();

    public interface SStg3InData extends Record { 
      /**
       * The width of 2 must match the typed field FieldCICPPTS8. The same holds for FieldCICPDCS8
       * in the next field and in the other records that carry these flags.
       */
      @StringFieldRef(seq = 1, primaryName = "PAY-TND-STG-ST-FLG", length = 2)
      FieldCICPPTS8 refPayTndStgStFlg();

      @StringFieldRef(seq = 2, primaryName = "DEP-CTL-STG-ST-FLG", length = 2)
      FieldCICPDCS8 refDepCtlStgStFlg();

    }

  }

  public interface STndrst extends Record {
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_TNDRST")
    StringField refSqlName();

    @GroupRef(seq = 2,
    primaryName = "S-TNDRST-IN-DATA")
    STndrstInData refSTndrstInData();

    @GroupRef(seq = 3,
    primaryName = "S-TNDRST-OUT-DATA")
    STndrstOutData refSTndrstOutData();

    /**
     * ACCT-ID-LOW and ACCT-ID-HIGH give an account-id range to the statement. Both are 10
     * characters wide, like ACCT-ID.
     */
    public interface STndrstInData extends Record { 
      @StringFieldRef(seq = 1, primaryName = "PAY-TND-STG-ST-FLG", length = 2)
      FieldCICPPTS8 refPayTndStgStFlg();

      @StringFieldRef(seq = 2, primaryName = "ACCT-ID-LOW", length = 10)
      StringField refAcctIdLow();

      @StringFieldRef(seq = 3, primaryName = "ACCT-ID-HIGH", length = 10)
      StringField refAcctIdHigh();

      @StringFieldRef(seq = 4, primaryName = "DEP-CTL-STG-ST-FLG", length = 2)
      FieldCICPDCS8 refDepCtlStgStFlg();

    }

    public interface STndrstOutData extends Record { 
      @StringFieldRef(seq = 1, primaryName = "EXT-SOURCE-ID", length = 30)
      StringField refExtSourceId();

      /**
       * The fixed 50-character EXT-TRANSMIT-ID sits beside a varchar bind group of the same
       * stringLength of 50. Both widths must change together, or values copied between them lose
       * characters.
       */
      @StringFieldRef(seq = 2, primaryName = "EXT-TRANSMIT-ID", length = 50)
      StringField refExtTransmitId();

      @VarCharBindGroupRef(seq = 3, primaryName = "EXT-TRANSMIT-ID-VC", stringLength = 50)
      VarCharBindableGroup refExtTransmitIdVc();

      @StringFieldRef(seq = 4, primaryName = "EXT-BATCH-ID", length = 30)
      StringField refExtBatchId();

      @StringFieldRef(seq = 5, primaryName = "EXT-REFERENCE-ID", length = 36)
      StringField refExtReferenceId();

      /**
       * CUST-ID has the same width as EXT-REFERENCE-ID, which is 36.
       */
      @StringFieldRef(seq = 6, primaryName = "CUST-ID", length = 36)
      StringField refCustId();

    }

  }

  public interface WLit extends WLitBatch, Record {
    /**
     * The filler holds a revision marker only and is not read as data. The 50 characters include
     * the surrounding quotes.
     */
    @StringFieldRef(seq = 1, primaryName = "FILLER", isFiller = true, length = 50, defaultValue = "\"@(#) $Revision: #6 $\"")
    StringField refFiller();

    @Override
    @StringFieldRef(seq = 2, primaryName = "PROGRAM-NAME", length = 8, defaultValue = "CMPPUPLB")
    StringField refProgramName();

    /**
     * BOOL string switch defaulting to "Y", with no SQL type, so it is never bound to a statement.
     */
    @StringFieldRef(seq = 3, primaryName = "LOG-MESSAGE-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE, defaultValue = "Y")
    StringField refLogMessageSw();

    /**
     * The default of 90000 fits precision 5, whose maximum is 99999.
     */
    @NumberFieldRef(seq = 4, primaryName = "MESSAGE-CAT-NBR", precision = 5, defaultValue = 90000)
    NumberField refMessageCatNbr();

    @StringFieldRef(seq = 5, primaryName = "RUN-CNTL-TBL", length = 18, defaultValue = "CI_RUN_CNTL")
    StringField refRunCntlTbl();

    /**
     * These overrides supply the batch settings required by WLitBatch. Multi-threading defaults to
     * on and rerun to off.
     */
    @Override
    @StringFieldRef(seq = 6, primaryName = "MULTI-THREAD-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE, defaultValue = "Y")
    StringField refMultiThreadSw();

    @Override
    @StringFieldRef(seq = 7, primaryName = "RERUN-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE, defaultValue = "N")
    StringField refRerunSw();

    /**
     * The default of 9999999999 has 10 digits and fits the precision of 15.
     */
    @NumberFieldRef(seq = 8, primaryName = "MAX-REC-CNT", precision = 15, defaultValue = 9999999999L)
    NumberField refMaxRecCnt();

    /**
     * With the defaults, the commit setting is 100 and the rollback setting is 300, so the
     * rollback figure is three times the commit figure.
     */
    @NumberFieldRef(seq = 9, primaryName = "MAX-TO-COMMIT", precision = 15, defaultValue = 100)
    NumberField refMaxToCommit();

    @NumberFieldRef(seq = 10, primaryName = "MAX-ROLLBACK-CNT", precision = 15, defaultValue = 300)
    NumberField refMaxRollbackCnt();

    /**
     * 15 is the default number of minutes and fits precision 5.
     */
    @Override
    @NumberFieldRef(seq = 11, primaryName = "MAX-TIMEOUT-MINUTES", precision = 5, defaultValue = 15)
    NumberField refMaxTimeoutMinutes();

  }

  /**
   * Same input layout as S-TNDRST-IN-DATA: stage flag, account range, then deposit-control flag.
   */
  public interface SStg2 extends Record {
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_STG2")
    StringField refSqlName();

    @GroupRef(seq = 2,
    primaryName = "S-STG2-IN-DATA")
    SStg2InData refSStg2InData();

    public interface SStg2InData extends Record { 
      @StringFieldRef(seq = 1, primaryName = "PAY-TND-STG-ST-FLG", length = 2)
      FieldCICPPTS8 refPayTndStgStFlg();

      @StringFieldRef(seq = 2, primaryName = "ACCT-ID-LOW", length = 10)
      StringField refAcctIdLow();

      @StringFieldRef(seq = 3, primaryName = "ACCT-ID-HIGH", length = 10)
      StringField refAcctIdHigh();

      @StringFieldRef(seq = 4, primaryName = "DEP-CTL-STG-ST-FLG", length = 2)
      FieldCICPDCS8 refDepCtlStgStFlg();

    }

  }

  public interface UCstg extends Record {
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "U_CSTG")
    StringField refSqlName();

    @GroupRef(seq = 2,
    primaryName = "U-CSTG-IN-DATA")
    UCstgInData refUCstgInData();

    /**
     * Unlike U_ESTG and U_TNDRST, this update also binds PAY-TENDER-ID, which is 12 characters
     * wide.
     */
    public interface UCstgInData extends Record { 
      @StringFieldRef(seq = 1, primaryName = "PAY-TND-STG-ST-FLG", length = 2)
      FieldCICPPTS8 refPayTndStgStFlg();

      @StringFieldRef(seq = 2, primaryName = "PAY-TENDER-ID", length = 12)
      StringField refPayTenderId();

      @StringFieldRef(seq = 3, primaryName = "EXT-SOURCE-ID", length = 30)
      StringField refExtSourceId();

      @VarCharBindGroupRef(seq = 4, primaryName = "EXT-TRANSMIT-ID-VC", stringLength = 50)
      VarCharBindableGroup refExtTransmitIdVc();

      @StringFieldRef(seq = 5, primaryName = "EXT-BATCH-ID", length = 30)
      StringField refExtBatchId();

      @StringFieldRef(seq = 6, primaryName = "EXT-REFERENCE-ID", length = 36)
      StringField refExtReferenceId();

    }

  }

  public interface UDocId extends Record {
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "U_DOCID")
    StringField refSqlName();

    @GroupRef(seq = 2,
    primaryName = "U-DOCID-IN-DATA")
    UDocIdInData refUDocIdInData();

    /**
     * PAY-EVENT-ID (12) and DOC-ID (30) are the only inputs to this update.
     */
    public interface UDocIdInData extends Record { 
      @StringFieldRef(seq = 1, primaryName = "PAY-EVENT-ID", length = 12)
      StringField refPayEventId();

      @StringFieldRef(seq = 2, primaryName = "DOC-ID", length = 30)
      StringField refDocId();

    }

  }

  public interface UEstg extends Record {
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 18, defaultValue = "U_ESTG")
    StringField refSqlName();

    @GroupRef(seq = 2,
    primaryName = "U-ESTG-IN-DATA")
    UEstgInData refUEstgInData();

    /**
     * Same input layout as U-TNDRST-IN-DATA, so a value set on one can be copied field by field to
     * the other.
     */
    public interface UEstgInData extends Record { 
      @StringFieldRef(seq = 1, primaryName = "PAY-TND-STG-ST-FLG", length = 2)
      FieldCICPPTS8 refPayTndStgStFlg();

      @StringFieldRef(seq = 2, primaryName = "EXT-SOURCE-ID", length = 30)
      StringField refExtSourceId();

      @VarCharBindGroupRef(seq = 3, primaryName = "EXT-TRANSMIT-ID-VC", stringLength = 50)
      VarCharBindableGroup refExtTransmitIdVc();

      @StringFieldRef(seq = 4, primaryName = "EXT-BATCH-ID", length = 30)
      StringField refExtBatchId();

      @StringFieldRef(seq = 5, primaryName = "EXT-REFERENCE-ID", length = 36)
      StringField refExtReferenceId();

    }

  }

  public interface UTndrst extends Record {
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "U_TNDRST")
    StringField refSqlName();

    @GroupRef(seq = 2,
    primaryName = "U-TNDRST-IN-DATA")
    UTndrstInData refUTndrstInData();

    public interface UTndrstInData extends Record { 
      @StringFieldRef(seq = 1, primaryName = "PAY-TND-STG-ST-FLG", length = 2)
      FieldCICPPTS8 refPayTndStgStFlg();

      @StringFieldRef(seq = 2, primaryName = "EXT-SOURCE-ID", length = 30)
      StringField refExtSourceId();

      @VarCharBindGroupRef(seq = 3, primaryName = "EXT-TRANSMIT-ID-VC", stringLength = 50)
      VarCharBindableGroup refExtTransmitIdVc();

      @StringFieldRef(seq = 4, primaryName = "EXT-BATCH-ID", length = 30)
      StringField refExtBatchId();

      @StringFieldRef(seq = 5, primaryName = "EXT-REFERENCE-ID", length = 36)
      StringField refExtReferenceId();

    }

  }

  public interface STndrstch extends Record {
    /**
     * "S_TNDRSTCH" is exactly 10 characters and fills the whole SQL-NAME field.
     */
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_TNDRSTCH")
    StringField refSqlName();

    @GroupRef(seq = 2,
    primaryName = "S-TNDRSTCH-IN-DATA")
    STndrstchInData refSTndrstchInData();

    @GroupRef(seq = 3,
    primaryName = "S-TNDRSTCH-OUT-DATA")
    STndrstchOutData refSTndrstchOutData();

    /**
     * The inputs are the four external identifiers plus the characteristic entity flag. The
     * out-data group returns the same five fields with the characteristic values added.
     */
    public interface STndrstchInData extends Record { 
      @StringFieldRef(seq = 1, primaryName = "EXT-SOURCE-ID", length = 30)
      StringField refExtSourceId();

      @VarCharBindGroupRef(seq = 2, primaryName = "EXT-TRANSMIT-ID-VC", stringLength = 50)
      VarCharBindableGroup refExtTransmitIdVc();

      @StringFieldRef(seq = 3, primaryName = "EXT-BATCH-ID", length = 30)
      StringField refExtBatchId();

      @StringFieldRef(seq = 4, primaryName = "EXT-REFERENCE-ID", length = 36)
      StringField refExtReferenceId();

      /**
       * The 4-character width must match the typed field FieldCICPPCH8.
       */
      @StringFieldRef(seq = 5, primaryName = "PAY-CHAR-ENT-FLG", length = 4)
      FieldCICPPCH8 refPayCharEntFlg();

    }

    public interface STndrstchOutData extends Record { 
      @StringFieldRef(seq = 1, primaryName = "EXT-SOURCE-ID", length = 30)
      StringField refExtSourceId();

      @StringFieldRef(seq = 2, primaryName = "EXT-TRANSMIT-ID", length = 50)
      StringField refExtTransmitId();

      @VarCharBindGroupRef(seq = 3, primaryName = "EXT-TRANSMIT-ID-VC", stringLength = 50)
      VarCharBindableGroup refExtTransmitIdVc();

      @StringFieldRef(seq = 4, primaryName = "EXT-BATCH-ID", length = 30)
      StringField refExtBatchId();

      @StringFieldRef(seq = 5, primaryName = "EXT-REFERENCE-ID", length = 36)
      StringField refExtReferenceId();

      @StringFieldRef(seq = 6, primaryName = "PAY-CHAR-ENT-FLG", length = 4)
      FieldCICPPCH8 refPayCharEntFlg();

      @StringFieldRef(seq = 7, primaryName = "CHAR-TYPE-CD", length = 8)
      StringField refCharTypeCd();

      /**
       * Signed with precision 3, so it holds -999 to 999.
       */
      @NumberFieldRef(seq = 8, primaryName = "SEQ-NUM", precision = 3, signed = Signed.TRUE)
      NumberField refSeqNum();

      @StringFieldRef(seq = 9, primaryName = "CHAR-VAL", length = 16)
      StringField refCharVal();

      /**
       * ADHOC-CHAR-VAL is much wider (254) than CHAR-VAL (16) or the 50-character foreign-key and
       * search values.
       */
      @StringFieldRef(seq = 10, primaryName = "ADHOC-CHAR-VAL", length = 254)
      StringField refAdhocCharVal();

      @StringFieldRef(seq = 11, primaryName = "CHAR-VAL-FK1", length = 50)
      StringField refCharValFk1();

      @StringFieldRef(seq = 12, primaryName = "CHAR-VAL-FK2", length = 50)
      StringField refCharValFk2();

      @StringFieldRef(seq = 13, primaryName = "CHAR-VAL-FK3", length = 50)
      StringField refCharValFk3();

      @StringFieldRef(seq = 14, primaryName = "CHAR-VAL-FK4", length = 50)
      StringField refCharValFk4();

      @StringFieldRef(seq = 15, primaryName = "CHAR-VAL-FK5", length = 50)
      StringField refCharValFk5();

      @StringFieldRef(seq = 16, primaryName = "SRCH-CHAR-VAL", length = 50)
      StringField refSrchCharVal();

      /**
       * Signed with precision 5, so it holds -99999 to 99999.
       */
      @NumberFieldRef(seq = 17, primaryName = "VERSION", precision = 5, signed = Signed.TRUE)
      NumberField refVersion();

    }

  }

  public interface WParams extends Record {
    /**
     * BOOL switch with no default, so it is blank until it is set.
     */
    @StringFieldRef(seq = 1, primaryName = "W-UPDT-DOCID-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
    YesNoStringField refUpdtDocIdSw();

  }
}
// class ProgramCMPPUPLB
