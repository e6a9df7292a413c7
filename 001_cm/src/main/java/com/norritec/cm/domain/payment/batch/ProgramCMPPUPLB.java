package com.norritec.cm.domain.payment.batch;

import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.BatchProgramCrsCls;
import com.norritec.base.api.program.ProgramStringLen;
import com.norritec.base.api.program.SqlIndexes;
import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.NumericByteStorage;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.VarCharBindGroupRef;
import com.norritec.base.api.program.sql.VarCharBindableGroup;
import com.norritec.base.api.program.types.NullIndicator;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.RecordCICZLCSR;
import com.norritec.base.domain.common.data.RecordCICZLCSRFragment;
import com.norritec.ccb.domain.payment.data.FieldCICPDCS8;
import com.norritec.ccb.domain.payment.data.FieldCICPPTS8;
import com.norritec.ccb.domain.payment.data.FieldCICPSTA8;

/**
 * Host-variable layouts for the SQL of this batch program, one record per statement. Each record
 * starts with SQL-NAME and is followed by its input and output groups. The seq values fix the
 * field order, so inserting or moving a field means renumbering the seqs after it.
 */
public abstract class ProgramCMPPUPLB extends AbstractLoggingProgram implements ProgramStringLen, BatchProgramCrsCls {

  /**
   *<p>
   *Holds Indicator Variables for Null Compatibility.
   *</p>
   */
  public interface IndVars extends Record {

    // Host variable : I-EXCP-IND-CRE-DTTM
    @NumberFieldRef(seq = 1, primaryName = "I-EXCP-IND-CRE-DTTM", byteStorage = NumericByteStorage.COMP, precision = 4, signed = Signed.TRUE)
    NullIndicator refIExcpIndCreDttm();

    // Host variable : I-TNDREXC-IND-CRE-DTTM
    @NumberFieldRef(seq = 2, primaryName = "I-TNDREXC-IND-CRE-DTTM", byteStorage = NumericByteStorage.COMP, precision = 4, signed = Signed.TRUE)
    NullIndicator refITndrexcIndCreDttm();

    // Host variable : S-IND-OLD-ACCT
    @NumberFieldRef(seq = 3, primaryName = "S-IND-OLD-ACCT", byteStorage = NumericByteStorage.COMP, precision = 4, signed = Signed.TRUE)
    NullIndicator refSIndOldAcct();
  }

  // Host variable : I-PEVTCH (Field List)
  public interface IPevtCh extends Record {

    /**
     * SQL-NAME holds the statement name in 10 characters, of which I_PEVTCH uses 8. A renamed
     * statement must stay within 10 characters.
     */
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", defaultValue = "I_PEVTCH", length = 10)
    StringField refSqlName();

    /**
     * These fields have the same shapes as the S-GPTCHR output group: 8 characters, 254 characters
     * and a signed 3-digit number. A row read there can therefore be moved in field by field
     * without truncation. SEQ-NUM, signed with precision 3, spans -999 to 999.
     */
    @GroupRef(seq = 2, primaryName = "I-PEVTCH-IN-DATA")
    IPevtChInData refIPevtChInData();

    // Field : I-PEVTCH-IN-DATA
    public interface IPevtChInData extends Record {

      // Field : PAY-EVENT-ID
      @StringFieldRef(seq = 1, primaryName = "PAY-EVENT-ID", length = 12)
      StringField refPayEventId();

      // Field : CHAR-TYPE-CD
      @StringFieldRef(seq = 2, primaryName = "CHAR-TYPE-CD", length = 8)
      StringField refCharTypeCd();

      // Field : ADHOC-CHAR-VAL
      @StringFieldRef(seq = 3, primaryName = " ADHOC-CHAR-VAL", length = 254)
      StringField refAdhocCharVal();

      // Field : SEQ-NUM
      @NumberFieldRef(seq = 4, primaryName = "SEQ-NUM", precision = 3, signed = Signed.TRUE)
      NumberField refSeqNum();
    }
  }

  // Host variable : S-CNTOACCT (Field List)
  public interface SCntoacct extends Record {

    /**
     * S_CNTOACCT is exactly 10 characters and fills SQL-NAME, so a longer statement name would not
     * fit.
     */
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", defaultValue = "S_CNTOACCT", length = 10)
    StringField refSqlName();

    /**
     * The customer id is bound as a varchar of up to 36 characters. That is the same width as
     * CUST-ID read back by S-PAYS and S-MAIN.
     */
    @GroupRef(seq = 2, primaryName = "S-CNTOACCT-IN-DATA")
    SCntoacctInData refSCntoacctInData();

    @GroupRef(seq = 3, primaryName = "S-CNTOACCT-OUT-DATA")
    SCntoacctOutData refSCntoacctOutData();

    // Field : S-CNTOACCT-IN-DATA
    public interface SCntoacctInData extends Record {

      // Field : CUST-ID-VC
      @VarCharBindGroupRef(seq = 1, primaryName = "CUST-ID-VC", stringLength = 36)
      VarCharBindableGroup refCustIdVc();
    }

    // Field : S-CNTOACCT-OUT-DATA
    public interface SCntoacctOutData extends Record {

      // Field : CNTX
      @StringFieldRef(seq = 1, primaryName = "CNTX", length = 1)
      StringField refCntx();
    }
  }

  // Host variable : S-OACCT (Field List)
  public interface SOacct extends Record {

    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", defaultValue = "S_OACCT", length = 10)
    StringField refSqlName();

    /**
     * This is the same 36-character varchar customer bind as in S-CNTOACCT.
     */
    @GroupRef(seq = 2, primaryName = "S-OACCT-IN-DATA")
    SOacctInData refSOacctInData();

    /**
     * ACCT-ID and CURRENCY-CD are 10 and 3 characters wide, as in the S-ACCT and S-MAIN output
     * groups. The account found here fits either one without truncation.
     */
    @GroupRef(seq = 3, primaryName = "S-OACCT-OUT-DATA")
    SOacctOutData refSOacctOutData();

    // Field : S-OACCT-IN-DATA
    public interface SOacctInData extends Record {

      // Field : CUST-ID-VC
      @VarCharBindGroupRef(seq = 1, primaryName = "CUST-ID-VC", stringLength = 36)
      VarCharBindableGroup refCustIdVc();
    }

    // Field : S-OACCT-OUT-DATA
    public interface SOacctOutData extends Record {

      // Field : ACCT-ID
      @StringFieldRef(seq = 1, primaryName = "ACCT-ID", length = 10)
      StringField refAcctId();

      // Field : CURRENCY-CD
      @StringFieldRef(seq = 2, primaryName = "CURRENCY-CD", length = 3)
      StringField refCurrencyCd();
    }
  }

  // Host variable : S-OACPTND (Field List)
  public interface SOacptnd extends Record {

    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", defaultValue = "S_OACPTND", length = 10)
    StringField refSqlName();

    /**
     * Accounts are selected between ACCT-ID-LOW and ACCT-ID-HIGH. Both bounds are 10 characters,
     * the full width of ACCT-ID, so any account id can serve as a bound.
     */
    @GroupRef(seq = 2, primaryName = "S-OACPTND-IN-DATA")
    SOacptndInData refSOacptndInData();

    /**
     * OLD-ACCT can come back null, and its indicator is S-IND-OLD-ACCT in IndVars. The indicator,
     * not the one-character value, tells whether a value was returned.
     */
    @GroupRef(seq = 3, primaryName = "S-OACPTND-OUT-DATA")
    SOacptndOutData refSOacptndOutData();

    // Field : S-OACPTND-IN-DATA
    public interface SOacptndInData extends Record {

      // Field : ACCT-ID-LOW
      @StringFieldRef(seq = 1, primaryName = "ACCT-ID-LOW", length = 10)
      StringField refAcctIdLow();

      // Field : ACCT-ID-HIGH
      @StringFieldRef(seq = 2, primaryName = "ACCT-ID-HIGH", length = 10)
      StringField refAcctIdHigh();

      // Field : DEP-CTL-STG-ST-FLG
      @StringFieldRef(seq = 3, primaryName = "DEP-CTL-STG-ST-FLG", length = 2)
      FieldCICPDCS8 refDepCtlStgStFlg();
    }

    // Field : S-OACPTND-OUT-DATA
    public interface SOacptndOutData extends Record {

      // Field : OLD-ACCT
      @StringFieldRef(seq = 1, primaryName = "OLD-ACCT", length = 1)
      StringField refOldAcct();
    }
  }

  // Host variable : S-PAYSTA (Field List)
  public interface SPaysta extends Record {

    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", defaultValue = "S_PAYSTA", length = 10)
    StringField refSqlName();

    /**
     * The lookup is keyed by the 12-character payment id. The 2-character status comes back typed
     * as FieldCICPSTA8.
     */
    @GroupRef(seq = 2, primaryName = "S-PAYSTA-IN-DATA")
    SPaystaInData refSPaystaInData();

    @GroupRef(seq = 3, primaryName = "S-PAYSTA-OUT-DATA")
    SPaystaOutData refSPaystaOutData();

    // Field : S-PAYSTA-IN-DATA
    public interface SPaystaInData extends Record {

      // Field : PAY-ID
      @StringFieldRef(seq = 1, primaryName = "PAY-ID", length = 12)
      StringField refPayId();
    }

    // Field : S-PAYSTA-OUT-DATA
    public interface SPaystaOutData extends Record {

      // Field : PAY-STATUS-FLG
      @StringFieldRef(seq = 1, primaryName = "PAY-STATUS-FLG", length = 2)
      FieldCICPSTA8 refPayStatusFlg();
    }
  }

  // Host variable : S-PAYS (Field List)
  public interface SPays extends Record {

    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", defaultValue = "S_PAYS", length = 10)
    StringField refSqlName();

    /**
     * The four external ids key the payment lookup. The transmit id is bound as a varchar of up to
     * 50 characters, while the other three are fixed-width fields.
     */
    @GroupRef(seq = 2, primaryName = "S-PAYS-IN-DATA")
    SPaysInData refSPaysInData();

    /**
     * PAY-AMT is signed with precision 15 and scale 2, the same as TENDER-AMT in S-MAIN. That
     * gives 13 integer digits and 2 decimals, so values up to 9999999999999.99 fit in both.
     */
    @GroupRef(seq = 3, primaryName = "S-PAYS-OUT-DATA")
    SPaysOutData refSPaysOutData();

    // Field : S-PAYS-IN-DATA
    public interface SPaysInData extends Record {

      // Field : EXT-SOURCE-ID
      @StringFieldRef(seq = 1, primaryName = "EXT-SOURCE-ID", length = 30)
      StringField refExtSourceId();

      // Field : EXT-TRANSMIT-ID-VC
      @VarCharBindGroupRef(seq = 2, primaryName = "EXT-TRANSMIT-ID-VC", stringLength = 50)
      VarCharBindableGroup refExtTransmitIdVc();

      // Field : EXT-BATCH-ID
      @StringFieldRef(seq = 3, primaryName = "EXT-BATCH-ID", length = 30)
      StringField refExtBatchId();

      // Field : EXT-REFERENCE-ID
      @StringFieldRef(seq = 4, primaryName = "EXT-REFERENCE-ID", length = 36)
      StringField refExtReferenceId();
    }

    // Field : S-PAYS-OUT-DATA
    public interface SPaysOutData extends Record {

      // Field : CUST-ID
      @StringFieldRef(seq = 1, primaryName = "CUST-ID", length = 36)
      StringField refCustId();

      // Field : PAY-AMT
      @NumberFieldRef(seq = 2, primaryName = "PAY-AMT", precision = 15, scale = 2, signed = Signed.TRUE)
      NumberField refPayAmt();

      // Field : MATCH-TYPE-CD
      @StringFieldRef(seq = 3, primaryName = "MATCH-TYPE-CD", length = 8)
      StringField refMatchTypeCd();

      // Field : MATCH-VAL
      @StringFieldRef(seq = 4, primaryName = "MATCH-VAL", length = 30)
      StringField refMatchVal();
    }
  }

  // Host variable : S-MAIN (Field List)
  public interface SMain extends Record {

    /**
     * This statement has no input group, so it is read without bind values.
     */
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", defaultValue = "S_MAIN", length = 10)
    StringField refSqlName();

    /**
     * The transmit id comes back both as a fixed 50-character field and as a 50-character varchar.
     * The varchar form matches the EXT-TRANSMIT-ID-VC binds of S-PAYS, I-EXCP and I-TNDREXC.
     * CURRENCY-CD and CURRENCY-CD-D are both 3 characters, and ACCOUNTING-DT is a 10-character
     * date field.
     */
    @GroupRef(seq = 2, primaryName = "S-MAIN-OUT-DATA")
    SMainOutData refSMainOutData();

    // Field : S-MAIN-OUT-DATA
    public interface SMainOutData extends Record {

      // Field : EXT-SOURCE-ID
      @StringFieldRef(seq = 1, primaryName = "EXT-SOURCE-ID", length = 30)
      StringField refExtSourceId();

      // Field : EXT-TRANSMIT-ID
      @StringFieldRef(seq = 2, primaryName = "EXT-TRANSMIT-ID", length = 50)
      StringField refExtTransmitId();

      // Field : EXT-TRANSMIT-ID-VC
      @VarCharBindGroupRef(seq = 3, primaryName = "EXT-TRANSMIT-ID-VC", stringLength = 50)
      VarCharBindableGroup refExtTransmitIdVc();

      // Field : EXT-BATCH-ID
      @StringFieldRef(seq = 4, primaryName = "EXT-BATCH-ID", length = 30)
      StringField refExtBatchId();

      // Field : EXT-REFERENCE-ID
      @StringFieldRef(seq = 5, primaryName = "EXT-REFERENCE-ID", length = 36)
      StringField refExtReferenceId();

      // Field : TENDER-AMT
      @NumberFieldRef(seq = 6, primaryName = "TENDER-AMT", precision = 15, scale = 2, signed = Signed.TRUE)
      NumberField refTenderAmt();

      // Field : ACCOUNTING-DT
      @StringFieldRef(seq = 7, primaryName = "ACCOUNTING-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
      StringField refAccountingDt();

      // Field : TENDER-TYPE-CD
      @StringFieldRef(seq = 8, primaryName = "TENDER-TYPE-CD", length = 4)
      StringField refTenderTypeCd();

      // Field : CUST-ID
      @StringFieldRef(seq = 9, primaryName = "CUST-ID", length = 36)
      StringField refCustId();

      // Field : MICR-ID
      @StringFieldRef(seq = 10, primaryName = "MICR-ID", length = 30)
      StringField refMicrId();

      // Field : ENCR-MICR-ID
      @StringFieldRef(seq = 11, primaryName = "ENCR-MICR-ID", length = 64)
      StringField refEncrMicrId();

      // Field : HASH-MICR-ID
      @StringFieldRef(seq = 12, primaryName = "HASH-MICR-ID", length = 88)
      StringField refHashMicrId();

      // Field : NAME1
      @StringFieldRef(seq = 13, primaryName = "NAME1", length = 40)
      StringField refName1();

      // Field : CHECK-NBR
      @StringFieldRef(seq = 14, primaryName = "CHECK-NBR", length = 10)
      StringField refCheckNbr();

      // Field : ACCT-ID
      @StringFieldRef(seq = 15, primaryName = "ACCT-ID", length = 10)
      StringField refAcctId();

      // Field : CURRENCY-CD
      @StringFieldRef(seq = 16, primaryName = "CURRENCY-CD", length = 3)
      StringField refCurrencyCd();

      // Field : CURRENCY-CD-D
      @StringFieldRef(seq = 17, primaryName = "CURRENCY-CD-D", length = 3)
      StringField refCurrencyCdD();

      // Field : TNDR-CTL-ID
      @StringFieldRef(seq = 18, primaryName = "TNDR-CTL-ID", length = 10)
      StringField refTndrCtlId();

      // Field : SUSPENSE-SA-ID
      @StringFieldRef(seq = 19, primaryName = "SUSPENSE-SA-ID", length = 10)
      StringField refSuspenseSaId();
    }
  }

  // Host variable : SQL-CURSORS (Field List)
  public interface InlineRecordCICZLCSR extends RecordCICZLCSR {

    /**
     * The FILLER redefines ALL-CURSORS, so each cursor slot below shares storage with the
     * inherited cursor table rather than adding storage of its own. A new cursor needs a new slot
     * with the next seq after SQL-CURSOR-S-GPTCHR at 8.
     */
    @Override
    @GroupRef(seq = 1, primaryName = "SQL-CURSORS", override = true)
    InlineSqlCursors refSqlCursors();

    // Field : SQL-CURSORS
    public interface InlineSqlCursors extends RecordCICZLCSRFragment.SqlCursors {

      // Field : FILLER
      @Override
      @GroupRef(seq = 3, primaryName = "FILLER", redefines = "ALL-CURSORS", override = true)
      InlineFiller refFiller();

      // Field : FILLER
      public interface InlineFiller extends RecordCICZLCSRFragment.SqlCursors.Filler {

        // Field : SQL-CURSOR-STG1
        @NumberFieldRef(seq = 2, primaryName = "SQL-CURSOR-STG1", precision = 4)
        NumberField refSqlCursorStg1();

        // Field : SQL-CURSOR-STG2
        @NumberFieldRef(seq = 3, primaryName = "SQL-CURSOR-STG2", precision = 4)
        NumberField refSqlCursorStg2();

        // Field : SQL-CURSOR-STG3
        @NumberFieldRef(seq = 4, primaryName = "SQL-CURSOR-STG3", precision = 4)
        NumberField refSqlCursorStg3();

        // Field : SQL-CURSOR-PAYS
        @NumberFieldRef(seq = 5, primaryName = "SQL-CURSOR-PAYS", precision = 4)
        NumberField refSqlCursorPays();

        // Field : SQL-CURSOR-TNDRST
        @NumberFieldRef(seq = 6, primaryName = "SQL-CURSOR-TNDRST", precision = 4)
        NumberField refSqlCursorTndrst();

        // Field : SQL-CURSOR-TNDRSTCH
        @NumberFieldRef(seq = 7, primaryName = "SQL-CURSOR-TNDRSTCH", precision = 4)
        NumberField refSqlCursorTndrstch();

        // Field : SQL-CURSOR-S-GPTCHR
        @NumberFieldRef(seq = 8, primaryName = "SQL-CURSOR-S-GPTCHR", precision = 4)
        NumberField refSqlCursorGptChr();
      }
    }
  }

  // Host variable : S-ACCT (Field List)
  public interface SAcct extends Record {

    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", defaultValue = "S_ACCT", length = 10)
    StringField refSqlName();

    @GroupRef(seq = 2, primaryName = "S-ACCT-IN-DATA")
    SAcctInData refSAcctInData();

    /**
     * ACCT-ID and CURRENCY-CD come back at 10 and 3 characters, the same widths as in S-OACCT.
     */
    @GroupRef(seq = 3, primaryName = "S-ACCT-OUT-DATA")
    SAcctOutData refSAcctOutData();

    // Field : S-ACCT-IN-DATA
    public interface SAcctInData extends Record {

      // Field : CUST-ID
      @StringFieldRef(seq = 1, primaryName = "CUST-ID", length = 10)
      StringField refCustId();
    }

    // Field : S-ACCT-OUT-DATA
    public interface SAcctOutData extends Record {

      // Field : ACCT-ID
      @StringFieldRef(seq = 1, primaryName = "ACCT-ID", length = 10)
      StringField refAcctId();

      // Field : CURRENCY-CD
      @StringFieldRef(seq = 2, primaryName = "CURRENCY-CD", length = 3)
      StringField refCurrencyCd();
    }
  }

  // Host variable : S-GPTCHR (Field List)
  public interface SGptChr extends Record {

    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", defaultValue = "S_GPTCHR", length = 10)
    StringField refSqlName();

    /**
     * The key is the same four external ids used by S-PAYS. Here they are all fixed-width fields,
     * with no varchar form of the transmit id.
     */
    @GroupRef(seq = 2, primaryName = "S-GPTCHR-IN-DATA")
    SGptChrInData refSGptChrInData();

    /**
     * The output has the same shapes as the I-PEVTCH input group: characteristic type, ad hoc
     * value and a signed 3-digit sequence number.
     */
    @GroupRef(seq = 3, primaryName = "S-GPTCHR-OUT-DATA")
    SGptChrOutData refSGptChrOutData();

    // Field : S-GPTCHR-IN-DATA
    public interface SGptChrInData extends Record {

      // Field : EXT-SOURCE-ID
      @StringFieldRef(seq = 1, primaryName = "EXT-SOURCE-ID", length = 30)
      StringField refExtSourceId();

      // Field : EXT-TRANSMIT-ID
      @StringFieldRef(seq = 2, primaryName = "EXT-TRANSMIT-ID", length = 50)
      StringField refExtTransmitId();

      // Field : EXT-BATCH-ID
      @StringFieldRef(seq = 3, primaryName = "EXT-BATCH-ID", length = 30)
      StringField refExtBatchId();

      // Field : EXT-REFERENCE-ID
      @StringFieldRef(seq = 4, primaryName = "EXT-REFERENCE-ID", length = 30)
      StringField refExtReferenceId();
    }

    // Field : S-GPTCHR-OUT-DATA
    public interface SGptChrOutData extends Record {

      // Field : CHAR-TYPE-CD
      @StringFieldRef(seq = 1, primaryName = "CHAR-TYPE-CD", length = 8)
      StringField refCharTypeCd();

      // Field : ADHOC-CHAR-VAL
      @StringFieldRef(seq = 2, primaryName = " ADHOC-CHAR-VAL", length = 254)
      StringField refAdhocCharVal();

      // Field : SEQ-NUM
      @NumberFieldRef(seq = 3, primaryName = "SEQ-NUM", precision = 3, signed = Signed.TRUE)
      NumberField refSeqNum();
    }
  }

  // Host variable : S-STG1 (Field List)
  public interface SStg1 extends Record {

    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", defaultValue = "S_STG1", length = 10)
    StringField refSqlName();

    /**
     * This statement has inputs only: two typed 2-character status flags and the CUST-ID-LOW to
     * CUST-ID-HIGH range. Each range bound is 36 characters wide, like CUST-ID.
     */
    @GroupRef(seq = 2, primaryName = "S-STG1-IN-DATA")
    SStg1InData refSStg1InData();

    // Field : S-STG1-IN-DATA
    public interface SStg1InData extends Record {

      // Field : PAY-TND-STG-ST-FLG
      @StringFieldRef(seq = 1, primaryName = "PAY-TND-STG-ST-FLG", length = 2)
      FieldCICPPTS8 refPayTndStgStFlg();

      // Field : CUST-ID-LOW
      @StringFieldRef(seq = 2, primaryName = "CUST-ID-LOW", length = 36)
      StringField refCustIdLow();

      // Field : CUST-ID-HIGH
      @StringFieldRef(seq = 3, primaryName = "CUST-ID-HIGH", length = 36)
      StringField refCustIdHigh();

      // Field : DEP-CTL-STG-ST-FLG
      @StringFieldRef(seq = 4, primaryName = "DEP-CTL-STG-ST-FLG", length = 2)
      FieldCICPDCS8 refDepCtlStgStFlg();
    }
  }

  // Host variable : I-EXCP (Field List)
  public interface IExcp extends Record {

    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", defaultValue = "I_EXCP", length = 10)
    StringField refSqlName();

    /**
     * MESSAGE-CAT-NBR and MESSAGE-NBR default to 0 and are signed with precision 5, so they hold
     * -99999 to 99999. USER-ID and CRE-DTTM default to blank. The null indicator for CRE-DTTM is
     * I-EXCP-IND-CRE-DTTM in IndVars. Each of the nine message parameters is a varchar of up to
     * 2000 characters.
     */
    @GroupRef(seq = 2, primaryName = "I-EXCP-IN-DATA")
    IExcpInData refIExcpInData();

    // Field : I-EXCP-IN-DATA
    public interface IExcpInData extends Record {

      // Field : EXT-SOURCE-ID
      @StringFieldRef(seq = 1, primaryName = "EXT-SOURCE-ID", length = 30)
      StringField refExtSourceId();

      // Field : EXT-TRANSMIT-ID-VC
      @VarCharBindGroupRef(seq = 2, primaryName = "EXT-TRANSMIT-ID-VC", stringLength = 50)
      VarCharBindableGroup refExtTransmitIdVc();

      // Field : EXT-BATCH-ID
      @StringFieldRef(seq = 3, primaryName = "EXT-BATCH-ID", length = 30)
      StringField refExtBatchId();

      // Field : EXT-REFERENCE-ID
      @StringFieldRef(seq = 4, primaryName = "EXT-REFERENCE-ID", length = 36)
      StringField refExtReferenceId();

      // Field : MESSAGE-CAT-NBR
      @NumberFieldRef(seq = 5, primaryName = "MESSAGE-CAT-NBR", precision = 5, signed = Signed.TRUE, defaultValue = 0L)
      NumberField refMessageCatNbr();

      // Field : MESSAGE-NBR
      @NumberFieldRef(seq = 6, primaryName = "MESSAGE-NBR", precision = 5, signed = Signed.TRUE, defaultValue = 0L)
      NumberField refMessageNbr();

      // Field : EXP-MSG-VC
      @VarCharBindGroupRef(seq = 7, primaryName = "EXP-MSG-VC", stringLength = 254)
      VarCharBindableGroup refExpMsgVc();

      // Field : MESSAGE-PARM1-VC
      @VarCharBindGroupRef(seq = 8, primaryName = "MESSAGE-PARM1-VC", stringLength = 2000)
      VarCharBindableGroup refMessageParm1Vc();

      // Field : MESSAGE-PARM2-VC
      @VarCharBindGroupRef(seq = 9, primaryName = "MESSAGE-PARM2-VC", stringLength = 2000)
      VarCharBindableGroup refMessageParm2Vc();

      // Field : MESSAGE-PARM3-VC
      @VarCharBindGroupRef(seq = 10, primaryName = "MESSAGE-PARM3-VC", stringLength = 2000)
      VarCharBindableGroup refMessageParm3Vc();

      // Field : MESSAGE-PARM4-VC
      @VarCharBindGroupRef(seq = 11, primaryName = "MESSAGE-PARM4-VC", stringLength = 2000)
      VarCharBindableGroup refMessageParm4Vc();

      // Field : MESSAGE-PARM5-VC
      @VarCharBindGroupRef(seq = 12, primaryName = "MESSAGE-PARM5-VC", stringLength = 2000)
      VarCharBindableGroup refMessageParm5Vc();

      // Field : MESSAGE-PARM6-VC
      @VarCharBindGroupRef(seq = 13, primaryName = "MESSAGE-PARM6-VC", stringLength = 2000)
      VarCharBindableGroup refMessageParm6Vc();

      // Field : MESSAGE-PARM7-VC
      @VarCharBindGroupRef(seq = 14, primaryName = "MESSAGE-PARM7-VC", stringLength = 2000)
      VarCharBindableGroup refMessageParm7Vc();

      // Field : MESSAGE-PARM8-VC
      @VarCharBindGroupRef(seq = 15, primaryName = "MESSAGE-PARM8-VC", stringLength = 2000)
      VarCharBindableGroup refMessageParm8Vc();

      // Field : MESSAGE-PARM9-VC
      @VarCharBindGroupRef(seq = 16, primaryName = "MESSAGE-PARM9-VC", stringLength = 2000)
      VarCharBindableGroup refMessageParm9Vc();

      // Field : CALL-SEQ-VC
      @VarCharBindGroupRef(seq = 17, primaryName = "CALL-SEQ-VC", stringLength = 254)
      VarCharBindableGroup refCallSeqVc();

      // Field : USER-ID
      @StringFieldRef(seq = 18, primaryName = "USER-ID", defaultValue = " ", length = 8)
      StringField refUserId();

      // Field : CRE-DTTM
      @StringFieldRef(seq = 19, primaryName = "CRE-DTTM", defaultValue = " ", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
      StringField refCreDttm();
    }
  }

  // Host variable : I-TNDREXC (Field List)
  public interface ITndrexc extends Record {

    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", defaultValue = "I_TNDREXC", length = 10)
    StringField refSqlName();

    /**
     * Unlike I-EXCP, the message numbers here are precision 8, holding up to 99999999, and have no
     * default. Only message parameters 4 and 5 are carried. The null indicator for CRE-DTTM is
     * I-TNDREXC-IND-CRE-DTTM in IndVars.
     */
    @GroupRef(seq = 2, primaryName = "I-TNDREXC-IN-DATA")
    ITndrexcInData refITndrexcInData();

    // Field : I-TNDREXC-IN-DATA
    public interface ITndrexcInData extends Record {

      // Field : EXT-SOURCE-ID
      @StringFieldRef(seq = 1, primaryName = "EXT-SOURCE-ID", length = 30)
      StringField refExtSourceId();

      // Field : EXT-TRANSMIT-ID-VC
      @VarCharBindGroupRef(seq = 2, primaryName = "EXT-TRANSMIT-ID-VC", stringLength = 50)
      VarCharBindableGroup refExtTransmitIdVc();

      // Field : EXT-BATCH-ID
      @StringFieldRef(seq = 3, primaryName = "EXT-BATCH-ID", length = 30)
      StringField refExtBatchId();

      // Field : EXT-REFERENCE-ID
      @StringFieldRef(seq = 4, primaryName = "EXT-REFERENCE-ID", length = 36)
      StringField refExtReferenceId();

      // Field : MESSAGE-CAT-NBR
      @NumberFieldRef(seq = 5, primaryName = "MESSAGE-CAT-NBR", precision = 8, signed = Signed.TRUE)
      NumberField refMessageCatNbr();

      // Field : MESSAGE-NBR
      @NumberFieldRef(seq = 6, primaryName = "MESSAGE-NBR", precision = 8, signed = Signed.TRUE)
      NumberField refMessageNbr();

      // Field : EXP-MSG-VC
      @VarCharBindGroupRef(seq = 7, primaryName = "EXP-MSG-VC", stringLength = 254)
      VarCharBindableGroup refExpMsgVc();

      // Field : MESSAGE-PARM4-VC
      @VarCharBindGroupRef(seq = 8, primaryName = "MESSAGE-PARM4-VC", stringLength = 2000)
      VarCharBindableGroup refMessageParm4Vc();

      // Field : MESSAGE-PARM5-VC
      @VarCharBindGroupRef(seq = 9, primaryName = "MESSAGE-PARM5-VC", stringLength = 2000)
      VarCharBindableGroup refMessageParm5Vc();

      // Field : CALL-SEQ-VC
      @VarCharBindGroupRef(seq = 10, primaryName = "CALL-SEQ-VC", stringLength = 254)
      VarCharBindableGroup refCallSeqVc();

      // Field : USER-ID
      @StringFieldRef(seq = 11, primaryName = "USER-ID", length = 8)
      StringField refUserId();

      // Field : CRE-DTTM
      @StringFieldRef(seq = 12, primaryName = "CRE-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
      StringField refCreDttm();
    }
  }

  // Host variable : *Indexes (Field List)
  public interface Indexes extends SqlIndexes, Record {

    // Field : SQL-CURSORS-IDX
    @NumberFieldRef(seq = 1, primaryName = "SQL-CURSORS-IDX", precision = 4)
    NumberField refSqlCursorsIdx();

    // Field : L-CURSOR-IDX
    @NumberFieldRef(seq = 2, primaryName = "L-CURSOR-IDX", precision = 4)
    NumberField refLCursorIdx();

    // Field : MESSAGE-PARM-NDX
    @NumberFieldRef(seq = 3, primaryName = "MESSAGE-PARM-NDX", precision = 4)
    NumberField refMessageParmNdx();
  }
}
