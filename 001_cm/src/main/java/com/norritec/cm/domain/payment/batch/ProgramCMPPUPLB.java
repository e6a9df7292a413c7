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
import com.norritec.base.api.program.WLitBatch;
import com.norritec.base.api.program.annotations.ExtendedSQLStringFieldType;
import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.ccb.domain.payment.data.FieldCICPPCH8;
import com.norritec.base.api.program.annotations.ArrayFieldRef;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.MaxAmountStore;
import com.norritec.base.domain.common.data.RecordCICZBTCH;
import com.norritec.base.domain.common.data.RecordCICZBTPN;
import com.norritec.base.domain.common.data.RecordCICZDTWK;
import com.norritec.base.domain.common.data.RecordCICZMSGG;
import com.norritec.base.support.program.types.RecordFactory;
import com.norritec.ccb.domain.common.data.RecordCICZDTWN;
import com.norritec.ccb.domain.common.data.RecordCICZNUMN;
import com.norritec.ccb.domain.payment.data.RecordCICPEVTA;
import com.norritec.ccb.domain.payment.data.RecordCICPPAYA;
import com.norritec.ccb.domain.payment.data.RecordCICPPAYF;
import com.norritec.ccb.domain.payment.data.RecordCICPPAYS;
import com.norritec.ccb.domain.payment.data.RecordCICPTNDA;
import com.norritec.ccb.domain.payment.payment.entity.RecordCICPPAYR;
import com.norritec.ccb.domain.payment.payment.entity.RecordCICPPAYT;
import com.norritec.ccb.domain.payment.payment.entity.RecordCICPPYCR;
import com.norritec.ccb.domain.payment.payment.entity.RecordCICPPYCT;
import com.norritec.ccb.domain.payment.payment.entity.RecordCICPSEGR;
import com.norritec.ccb.domain.payment.payment.entity.RecordCICPSEGT;
import com.norritec.ccb.domain.payment.paymentEvent.entity.RecordCICPPECR;
import com.norritec.ccb.domain.payment.paymentEvent.entity.RecordCICPPECT;
import com.norritec.ccb.domain.payment.paymentEvent.entity.RecordCICPTNCR;
import com.norritec.ccb.domain.payment.paymentEvent.entity.RecordCICPTNCT;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.norritec.base.api.program.ProgramExitCondition;
import com.norritec.base.api.program.sql.SQLCursor;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.standard.SubprogramCICZBTCI;
import com.norritec.base.api.program.standard.SubprogramCICZDBGP;
import com.norritec.base.api.program.types.MessageNumberFieldHelper;
import com.norritec.base.domain.common.data.RecordCICZBTPC;
import com.norritec.base.domain.common.data.RecordCICZBTPCFragment;
import com.norritec.base.domain.common.data.RecordCICZBTPNFragment;
import com.norritec.base.domain.common.data.RecordCICZCLSD;
import com.norritec.base.domain.common.data.RecordCICZDTTM;
import com.norritec.base.domain.common.data.RecordCICZFBRN;
import com.norritec.base.domain.common.data.RecordCICZQEMT;
import com.norritec.base.domain.common.data.RecordCICZRUND;
import com.norritec.base.domain.common.data.RecordCICZSBRN;
import com.norritec.base.domain.common.data.RecordCICZSQCA;
import com.norritec.base.domain.common.data.RecordCICZUBRN;
import com.norritec.ccb.domain.common.characteristicType.entity.RecordCICTCHER;
import com.norritec.ccb.domain.common.characteristicType.entity.RecordCICTCHET;
import com.norritec.ccb.domain.common.characteristicType.entity.RecordCICTCHTR;
import com.norritec.ccb.domain.common.characteristicType.entity.RecordCICTCHTT;
import com.norritec.ccb.domain.common.data.RecordCICZNUMNFragment;
import com.norritec.ccb.domain.creditcollections.data.RecordCICLBSAB;
import com.norritec.ccb.domain.todo.toDoType.entity.RecordCICQTDTR;
import com.norritec.ccb.domain.todo.toDoType.entity.RecordCICQTDTT;
import com.norritec.cm.domain.meterread.data.FieldCMCZMSG8;
import com.norritec.base.api.program.Displayer;
import com.norritec.base.api.program.types.Literal;
import com.norritec.base.api.program.types.StringLiteral;
import com.norritec.base.domain.common.data.RecordCICZBTCHFragment;
import com.norritec.base.domain.common.data.RecordCICZMSGNFragment;
import com.norritec.base.domain.common.data.RecordCICZSBRNFragment;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.ccb.domain.payment.common.ProgramCIPPUPSN;
import com.norritec.shared.common.ApplicationError;
import com.norritec.base.api.program.types.MathOverflowException;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.RecordCICZSTATFragment;
import com.norritec.base.api.program.standard.SubprogramCICZCLSN;
import com.norritec.base.domain.common.data.RecordCICZCLSDFragment;
import com.norritec.base.domain.common.data.FieldCICZRMA8;
import com.norritec.base.domain.common.data.FieldCICZXST8;
import com.norritec.ccb.domain.payment.common.ProgramCIPPEVTA;
import com.norritec.ccb.domain.payment.common.ProgramCIPPPAYA;
import com.norritec.ccb.domain.payment.common.ProgramCIPPPAYF;
import com.norritec.ccb.domain.payment.common.ProgramCIPPPAYS;
import com.norritec.ccb.domain.payment.common.ProgramCIPPTNDA;
import com.norritec.ccb.domain.payment.data.FieldCICPTST8;
import com.norritec.ccb.domain.payment.data.RecordCICPEVTAFragment;
import com.norritec.ccb.domain.payment.paymentEvent.entity.RecordCICPTNDT;
import com.norritec.base.domain.common.data.FieldCICZMSX8;
import com.norritec.base.domain.common.data.RecordCICZFBRNFragment;
import com.norritec.base.domain.common.data.RecordCICZMSGGFragment;
import com.norritec.ccb.domain.payment.common.ProgramCIPPUPFN;
import com.norritec.ccb.domain.payment.payment.entity.ProgramCIPPPAYR;
import com.norritec.ccb.domain.payment.payment.entity.ProgramCIPPSEGR;
import com.norritec.base.api.program.sql.SQLUpdate;
import com.norritec.base.api.program.sql.SingleSelect;
import com.norritec.base.api.program.standard.SubprogramCICZCRGA;
import com.norritec.base.api.program.standard.SubprogramCICZCRGD;
import com.norritec.base.api.program.standard.SubprogramCICZDBGS;
import com.norritec.base.api.program.standard.SubprogramCICZDBSE;
import com.norritec.base.api.program.standard.SubprogramCICZSRCI;
import com.norritec.base.api.program.standard.SubprogramCICZBTCR;
import com.norritec.base.api.program.standard.SubprogramCICZCLCR;
import com.norritec.base.api.program.standard.SubprogramCICZCLRM;
import com.norritec.base.api.program.standard.SubprogramCICZLOGM;
import com.norritec.base.api.program.standard.SubprogramCICZRLCR;
import com.norritec.base.api.program.standard.SubprogramCICZSQLE;
import com.norritec.base.api.program.standard.SubprogramCICZSTRE;
import com.norritec.base.api.program.standard.SubprogramCICZEXTB;
import com.norritec.ccb.domain.common.characteristicType.entity.ProgramCIPTCHER;
import com.norritec.ccb.domain.common.characteristicType.entity.ProgramCIPTCHTR;

// Nested record layouts and status flag field types of the batch program.
/**
 * Host-variable layouts for the SQL of this batch program, one record per statement. Each record
 * starts with SQL-NAME and is followed by its input and output groups. The seq values fix the
 * field order, so inserting or moving a field means renumbering the seqs after it.
 *
 * Abstract base that holds the record layouts, SQL bind records and working storage for the batch.
 * Every record below is built once per program object and reused for each row processed, so a
 * value stays in place until the next step overwrites it.
 *
 * Batch program that uploads payment tenders from the staging tables.
 *
 * Payment upload batch program. Reads payment staging rows, looks up account ids for
 * each row, and records validation errors.
 *
 * Batch program that turns a staged payment tender into a payment event, its tender and one
 * payment per collected entry. The record layouts below are used to look up the account count and
 * a payment's status.
 *
 * Each perform_ step works on shared data areas reached through getters, so a step's inputs are
 * whatever earlier steps left in those areas.
 *
 * Central SQL dispatcher for this batch program. It routes the statement named in ZSQLN to its
 * setup method and tracks cursor slots on open and close.
 *
 * SQL setup routines for the payment tender exception, account lookup, and tender status
 * characteristic cursors, plus the thin wrappers that forward to the common batch, message,
 * cursor and SQL subprograms.
 *
 * Abstract batch base that copies payment event characteristics from the staging table
 * CM_PAY_EVT_CH_STG into CI_PAY_EVT_CHAR and sets DOC_ID on CI_PAY_EVENT. Every statement is
 * chosen by SQL name and action and run through perform_ZS000_EXEC_SQL.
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
     * perform_ZS000_EXEC_SQL compares the statement name in ZSQLN with this default, "I_PEVTCH",
     * to route an insert to perform_ZS560_SETUP_SQL_I_PEVTCH. A second record with the same
     * default would shadow this one, because the routing chain stops at the first match.
     */
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", defaultValue = "I_PEVTCH", length = 10)
    StringField refSqlName();

    /**
     * perform_GC000_MAIN_STAGE_UP fills this group for each staged pay event characteristic. The
     * pay event id comes from the tender input area, and the type, value and sequence come from
     * the row last fetched by the S_GPTCHR cursor. The insert then binds each field by its
     * host-variable name.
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
  /**
   * The seq values fix the order of fields in each group. Reordering them changes the layout that
   * the bind and fetch records use.
   *
   * Select that takes a customer id of up to 36 characters as a varchar bind and returns a
   * single-character result.
   */
  public interface SCntoacct extends Record {

    /**
     * S_CNTOACCT is exactly 10 characters and fills SQL-NAME, so a longer statement name would not
     * fit.
     *
     * The default "S_CNTOACCT" is exactly 10 characters and fills this field. A longer statement
     * name would not fit here or in CURR-SQL-NAME, which is also 10 long.
     */
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", defaultValue = "S_CNTOACCT", length = 10)
    StringField refSqlName();

    /**
     * perform_GC250_COUNT_DUP_OLD_ACCT moves the payment's customer id into the varchar value
     * here. perform_ZS530_SETUP_SQL_S_CNTOACCT then sets the varchar length, before binding, with
     * the common length subprogram.
     */
    @GroupRef(seq = 2, primaryName = "S-CNTOACCT-IN-DATA")
    SCntoacctInData refSCntoacctInData();

    /**
     * Receives 'X' when at least two SAs on different accounts share the customer id as old
     * account id. perform_GC250_COUNT_DUP_OLD_ACCT clears this group before the select, so spaces
     * mean no such duplicate was found.
     */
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

    /**
     * Named in ZSQLN by perform_GC230_GET_OLD_ACCT_ID to pick perform_ZS420_SETUP_SQL_S_OACCT in
     * the dispatcher.
     */
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", defaultValue = "S_OACCT", length = 10)
    StringField refSqlName();

    /**
     * Holds the customer id as a varchar bind. Its length is computed in
     * perform_ZS420_SETUP_SQL_S_OACCT, so the trailing blanks of the 36-character value are not
     * compared with OLD_ACCT_ID.
     */
    @GroupRef(seq = 2, primaryName = "S-OACCT-IN-DATA")
    SOacctInData refSOacctInData();

    /**
     * Receives the account and currency of MAX(ACCT_ID) among SAs whose old account id equals the
     * customer id. perform_GC230_GET_OLD_ACCT_ID copies them into the current PayInfo entry only
     * when the account is not blank.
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

    /**
     * Routes a select to perform_ZS540_SETUP_SQL_S_OACPTND. It is run once, from
     * perform_LA000_CHECK_FOR_OLD_ACCT, at the start of the old-account pass.
     */
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", defaultValue = "S_OACPTND", length = 10)
    StringField refSqlName();

    /**
     * Bound with this thread's account range and the in-progress deposit control flag, so each
     * thread only looks for duplicate old accounts among its own SA account ids.
     */
    @GroupRef(seq = 2, primaryName = "S-OACPTND-IN-DATA")
    SOacptndInData refSOacptndInData();

    /**
     * OLD-ACCT receives 'X' when a pending tender in range maps to an old account id held by SAs
     * on more than one account. perform_EA000_MAIN_PROC runs the duplicate handling only when it
     * is not blank.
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
  /**
   * Only the PAY-ID is bound in, and only the 2-character PAY-STATUS-FLG is read back.
   *
   * Select that takes a 12-character pay id and returns that payment's 2-character status flag.
   */
  public interface SPaysta extends Record {

    /**
     * Routes the status select to perform_ZS440_SETUP_SQL_S_PAYSTA. perform_GC310_GET_PAY_STATUS
     * sets this name and runs the select after each payment is distributed.
     */
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", defaultValue = "S_PAYSTA", length = 10)
    StringField refSqlName();

    /**
     * The PAY-ID bound here is the id that the payment add program returned in the PPAYA output
     * area.
     */
    @GroupRef(seq = 2, primaryName = "S-PAYSTA-IN-DATA")
    SPaystaInData refSPaystaInData();

    /**
     * The flag read back is tested with isPayStatusFreezable in perform_GC300_CREATE_PAY_EVENT.
     * When the row is not found, this group stays initialized, the test fails and no freeze is
     * attempted.
     */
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

    /**
     * Names the payment staging cursor. perform_GC210_GET_NEXT_PAYS_ROW uses it for open, fetch
     * and close, and perform_ZS000_EXEC_SQL also uses it to find the cursor slot SQL-CURSOR-PAYS.
     */
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", defaultValue = "S_PAYS", length = 10)
    StringField refSqlName();

    /**
     * The four external ids identify one tender. perform_GC210_GET_NEXT_PAYS_ROW copies them from
     * the current S_MAIN row, so the cursor returns only that tender's payment rows.
     */
    @GroupRef(seq = 2, primaryName = "S-PAYS-IN-DATA")
    SPaysInData refSPaysInData();

    /**
     * One CI_PAY_ST row per fetch. perform_GC200_GET_PAYMENT_STG_DATA copies the amount and match
     * data into the next PayInfo entry and uses CUST-ID to find the paying account.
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
     * Each of the three staging cursors is created under this S_MAIN name. Routing, however, goes
     * by the S_STG1, S_STG2 or S_STG3 name that perform_GB000_GET_NEXT_ROW puts in ZSQLN and keeps
     * in CURR-SQL-NAME.
     */
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", defaultValue = "S_MAIN", length = 10)
    StringField refSqlName();

    /**
     * Filled by whichever staging cursor is open and shared by all later steps for the current
     * tender. The suspense cursor returns blanks for ACCT-ID and CURRENCY-CD, and CURRENCY-CD-D is
     * the deposit control currency that every account currency is checked against.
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
     * Overrides the shared cursor list so that the FILLER redefining ALL-CURSORS holds one slot
     * for each local cursor. perform_ZS000_EXEC_SQL stores the registered cursor index in the
     * matching slot on open and reads it back on close.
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

    /**
     * Routes the account select to perform_ZS410_SETUP_SQL_S_ACCT. It is only run for customer ids
     * of at most 10 characters.
     */
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", defaultValue = "S_ACCT", length = 10)
    StringField refSqlName();

    /**
     * CUST-ID here is 10 characters, the width of ACCT_ID, whereas the payment staging customer id
     * is 36. perform_GC200_GET_PAYMENT_STG_DATA skips this lookup when the trimmed id is longer
     * than 10.
     */
    @GroupRef(seq = 2, primaryName = "S-ACCT-IN-DATA")
    SAcctInData refSAcctInData();

    /**
     * Cleared before each select. Because a not-found return is accepted, a blank ACCT-ID is how
     * perform_GC220_GET_ACCT_ID tells that no account matched.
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

    /**
     * Routes open, fetch and close of the pay event characteristic staging cursor to
     * perform_ZS550_SETUP_SQL_S_GPTCHR, and selects the SQL-CURSOR-S-GPTCHR slot during
     * registration.
     */
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", defaultValue = "S_GPTCHR", length = 10)
    StringField refSqlName();

    /**
     * The external ids are copied from the current S_MAIN row. EXT-TRANSMIT-ID is a fixed
     * 50-character field here, not a varchar group, and it is bound as it stands.
     */
    @GroupRef(seq = 2, primaryName = "S-GPTCHR-IN-DATA")
    SGptChrInData refSGptChrInData();

    /**
     * Cleared before every fetch in perform_XQ010_GET_PAY_TNDR_CHAR. perform_GC000_MAIN_STAGE_UP
     * reads the type code for its checks and copies all three fields into the I_PEVTCH insert.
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
      @StringFieldRef(seq = 4, primaryName = "EXT-REFERENCE-ID", length = 36)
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
  /**
   * SStg1, SStg2 and SStg3 all take the same pair of stage status flags. SStg1 adds a customer id
   * pair, SStg2 adds an account id pair, and SStg3 adds neither.
   *
   * These are the bind values for the S_STG1 statement: two staging status flags plus a customer
   * ID low/high pair, 36 characters each.
   *
   * Host variables for the account-phase statement. The customer id bounds are 36 characters,
   * unlike the 10-character account bounds of the old-account statement.
   *
   * Input layout for the first staging cursor. The seq values fix field order, and the customer id
   * bounds are 36 characters wide.
   */
  public interface SStg1 extends Record {

    /**
     * @return SQL-NAME field reference.
     */
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", defaultValue = "S_STG1", length = 10)
    StringField refSqlName();

    /**
     * This statement has inputs only: two typed 2-character status flags and the CUST-ID-LOW to
     * CUST-ID-HIGH range. Each range bound is 36 characters wide, like CUST-ID.
     *
     * @return S-STG1-IN-DATA field reference.
     */
    @GroupRef(seq = 2, primaryName = "S-STG1-IN-DATA")
    SStg1InData refSStg1InData();

    // Field : S-STG1-IN-DATA
    public interface SStg1InData extends Record {

      // Field : PAY-TND-STG-ST-FLG
      /**
       * @return PAY-TND-STG-ST-FLG field reference.
       */
      @StringFieldRef(seq = 1, primaryName = "PAY-TND-STG-ST-FLG", length = 2)
      FieldCICPPTS8 refPayTndStgStFlg();

      // Field : CUST-ID-LOW
      /**
       * The LOW and HIGH values are 36 characters each, the same length as the customer id bind in
       * SCntoacct.
       *
       * @return CUST-ID-LOW field reference.
       */
      @StringFieldRef(seq = 2, primaryName = "CUST-ID-LOW", length = 36)
      StringField refCustIdLow();

      // Field : CUST-ID-HIGH
      /**
       * @return CUST-ID-HIGH field reference.
       */
      @StringFieldRef(seq = 3, primaryName = "CUST-ID-HIGH", length = 36)
      StringField refCustIdHigh();

      // Field : DEP-CTL-STG-ST-FLG
      /**
       * @return DEP-CTL-STG-ST-FLG field reference.
       */
      @StringFieldRef(seq = 4, primaryName = "DEP-CTL-STG-ST-FLG", length = 2)
      FieldCICPDCS8 refDepCtlStgStFlg();
    }
  }

  // Host variable : I-EXCP (Field List)
  public interface IExcp extends Record {

    /**
     * Routes the exception insert to perform_ZS400_SETUP_SQL_I_EXCP. perform_GC600_CREATE_EXCP_SUP
     * runs it whenever a tender fails.
     */
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", defaultValue = "I_EXCP", length = 10)
    StringField refSqlName();

    /**
     * perform_GC600_CREATE_EXCP_SUP fills every field, and perform_ZS400_SETUP_SQL_I_EXCP sets
     * each varchar length just before binding. A blank CRE-DTTM makes the insert write NULL
     * through the I-EXCP null indicator.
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

    /**
     * Routes the duplicate-old-account exception insert to perform_ZS520_SETUP_SQL_I_TNDREXC. It
     * is run once for each tender fetched by the S_TNDRST cursor.
     */
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", defaultValue = "I_TNDREXC", length = 10)
    StringField refSqlName();

    /**
     * Unlike I_EXCP, this group carries only message parameters 4 and 5 as varchars. The insert
     * fills parameters 1 to 3 from the external id fields and writes blanks for parameters 6 to 9.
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
  /**
   * Cursor and message-parameter indexes. With a precision of 4 digits, each index can hold values
   * up to 9999.
   *
   * Counters are kept as 4-digit numeric fields rather than Java ints so they follow the
   * program's record-field rules.
   */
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

  /**
   * Lookup record: the in-data group carries the key sent with the statement, and the out-data
   * group receives the columns read back. The seq values fix each field's position in the layout,
   * so reordering them changes the record.
   *
   * Host record for the S_SUSACCT select. The input is a 10-character SA ID, and the output is a
   * 10-character account ID and a 3-character currency code.
   *
   * Lookup record for a service agreement. The in-data holds the SA id and the out-data receives
   * its account and currency.
   */
  public interface SSusacct extends Record {
    /**
     * SQL-NAME defaults to the statement name. "S_SUSACCT" is 9 characters, which fits the
     * 10-character field.
     *
     * SQL-NAME  1
     */
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_SUSACCT")
    StringField refSqlName();

    /**
     * S-SUSACCT-IN-DATA  1
     */
    @GroupRef(seq = 2,
    primaryName = "S-SUSACCT-IN-DATA")
    SSusacctInData refSSusacctInData();

    /**
     * S-SUSACCT-OUT-DATA  1
     */
    @GroupRef(seq = 3,
    primaryName = "S-SUSACCT-OUT-DATA")
    SSusacctOutData refSSusacctOutData();

    /**
     * SA-ID is taken from the SUSPENSE-SA-ID column of the current S_MAIN row, which the staging
     * cursors read from CI_TNDR_SRCE.SA_ID.
     */
    public interface SSusacctInData extends Record { 
      /**
       * SA-ID  1
       */
      @StringFieldRef(seq = 1, primaryName = "SA-ID", length = 10)
      StringField refSaId();

    }

    /**
     * perform_GC100_GET_SUSPENSE_ACCT_DATA clears this group before the select. Its callers copy
     * ACCT-ID and CURRENCY-CD into TempData or into the current PayInfo entry.
     */
    public interface SSusacctOutData extends Record { 
      /**
       * ACCT-ID  1
       */
      @StringFieldRef(seq = 1, primaryName = "ACCT-ID", length = 10)
      StringField refAcctId();

      /**
       * CURRENCY-CD  1
       */
      @StringFieldRef(seq = 2, primaryName = "CURRENCY-CD", length = 3)
      StringField refCurrencyCd();

    }

  }

  /**
   * One-character state fields. The cursor flags follow a fixed cycle: 0 means the next call opens
   * the cursor, 1 means fetch, and 2 means close and stop. Each get-next method moves along this
   * cycle one step per call.
   */
  public interface WFlags extends Record {
    /**
     * Holds the current pass. perform_GA000_UPLOAD_TENDERS copies it into TempKey so that the
     * restart data records the pass, and perform_DE000_START_RESTART_BATCH_RUN restores it from
     * there.
     */
    @StringFieldRef(seq = 1, primaryName = "MAIN-UPLOAD-FLG", length = 1)
    MainUploadFlgStringField refMainUploadFlg();

    /**
     * Drives perform_GB000_GET_NEXT_ROW. perform_GA000_UPLOAD_TENDERS resets it to 0 at the start
     * of each unit of work, so a cursor closed by a rollback or timeout is reopened.
     */
    @StringFieldRef(seq = 2, primaryName = "S-MAIN-STATUS-FLG", length = 1)
    SMainStatusFlgStringField refSMainStatusFlg();

    /**
     * Drives perform_GC210_GET_NEXT_PAYS_ROW. perform_GC200_GET_PAYMENT_STG_DATA sets it to 0 for
     * each tender, so the payment cursor is reopened with that tender's keys.
     */
    @StringFieldRef(seq = 3, primaryName = "S-PAYS-STATUS-FLG", length = 1)
    SPaysStatusFlgStringField refSPaysStatusFlg();

    /**
     * Drives perform_LA200_SELECT_TNDR_STG_TO_UPDATE for the duplicate-old-account tenders.
     * perform_LA100_PROCESS_DUP_OLD_ACCT loops until it reaches 2.
     */
    @StringFieldRef(seq = 4, primaryName = "S-TNDRST-STATUS-FLG", length = 1)
    STndrstStatusFlgStringField refSTndrstStatusFlg();

    /**
     * Shared by the pay event, tender and payment characteristic loops. Each of perform_LA400,
     * LA500 and LA600 sets it to 0 before looping, and the cursor is closed on reaching 2 before
     * the next loop reopens it.
     */
    @StringFieldRef(seq = 5, primaryName = "S-TNDRSTCH-STATUS-FLG", length = 1)
    STndrstchStatusFlgStringField refSTndrstchStatusFlg();

    /**
     * Drives perform_XQ010_GET_PAY_TNDR_CHAR. perform_GC000_MAIN_STAGE_UP sets it to 0 once for
     * each successful tender.
     */
    @StringFieldRef(seq = 5, primaryName = "S-GPTCHR-STATUS-FLG", length = 1)
    SGptChrStatusFlgStringField refSGptChrStatusFlg();

    /**
     * Pass values 1 to 4. perform_EA000_MAIN_PROC moves from 1 (account) to 2 (old account) to 3
     * (suspense) to 4 (done), running one pass per step.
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
       * A restored restart value outside 1 to 4, such as spaces, fails this test, and
       * perform_DE000_START_RESTART_BATCH_RUN then falls back to the account pass.
       */
      @StringFieldTester( values = {"1", "2", "3", "4"} ) boolean isMainUploadIsValid();
    }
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
   *
   * S_STG3 binds only the two status flags and has no key range.
   *
   * Host variables for the suspense statement. It has status flags only and no key range.
   *
   * Selection record for the tender staging cursor. The in-data holds the tender and deposit
   * control staging status values the cursor filters on.
   */
  public interface SStg3 extends Record {
    /**
     * SQL-NAME  1
     */
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_STG3")
    StringField refSqlName();

    /**
     * S-STG3-IN-DATA  1
     */
    @GroupRef(seq = 2,
    primaryName = "S-STG3-IN-DATA")
    SStg3InData refSStg3InData();

    public interface SStg3InData extends Record { 
      /**
       * The width of 2 must match the typed field FieldCICPPTS8. The same holds for FieldCICPDCS8
       * in the next field and in the other records that carry these flags.
       *
       * PAY-TND-STG-ST-FLG  1
       */
      @StringFieldRef(seq = 1, primaryName = "PAY-TND-STG-ST-FLG", length = 2)
      FieldCICPPTS8 refPayTndStgStFlg();

      /**
       * DEP-CTL-STG-ST-FLG  1
       */
      @StringFieldRef(seq = 2, primaryName = "DEP-CTL-STG-ST-FLG", length = 2)
      FieldCICPDCS8 refDepCtlStgStFlg();

    }

  }

  /**
   * Names the cursor that lists pending tenders whose customer id is an old account id shared by
   * SAs on different accounts. perform_LA200_SELECT_TNDR_STG_TO_UPDATE drives it.
   */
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
     * Bound with the pending staging flag, this thread's account range and the in-progress deposit
     * control flag. The range is applied to the first SA's ACCT_ID.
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

    /**
     * The fetch reads the transmit id into the varchar group and then copies its value into the
     * fixed EXT-TRANSMIT-ID, which perform_JA000 and perform_KA000 read.
     */
    public interface STndrstOutData extends Record { 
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

      @StringFieldRef(seq = 6, primaryName = "CUST-ID", length = 36)
      StringField refCustId();

    }

  }

  /**
   * Program constants. perform_DC000_GET_RUN_PARAMETERS may overwrite the commit, rollback and
   * timeout limits from run parameters.
   */
  public interface WLit extends WLitBatch, Record {
    @StringFieldRef(seq = 1, primaryName = "FILLER", isFiller = true, length = 50, defaultValue = "\"@(#) $Revision: #6 $\"")
    StringField refFiller();

    @Override
    @StringFieldRef(seq = 2, primaryName = "PROGRAM-NAME", length = 8, defaultValue = "CMPPUPLB")
    StringField refProgramName();

    /**
     * Exposed to the common batch and message subprograms, which receive this program object; no
     * step here reads it.
     */
    @StringFieldRef(seq = 3, primaryName = "LOG-MESSAGE-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE, defaultValue = "Y")
    StringField refLogMessageSw();

    /**
     * Message category 90000 is used for every upload message this program raises: currency,
     * amount and duplicate account errors, and the duplicate-old-account exception rows.
     */
    @NumberFieldRef(seq = 4, primaryName = "MESSAGE-CAT-NBR", precision = 5, defaultValue = 90000)
    NumberField refMessageCatNbr();

    @StringFieldRef(seq = 5, primaryName = "RUN-CNTL-TBL", length = 18, defaultValue = "CI_RUN_CNTL")
    StringField refRunCntlTbl();

    @Override
    @StringFieldRef(seq = 6, primaryName = "MULTI-THREAD-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE, defaultValue = "Y")
    StringField refMultiThreadSw();

    @Override
    @StringFieldRef(seq = 7, primaryName = "RERUN-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE, defaultValue = "N")
    StringField refRerunSw();

    /**
     * The top of the numeric key space split among threads. perform_DE000_START_RESTART_BATCH_RUN
     * divides MAX-REC-CNT plus 1, which is 10000000000, evenly by the thread count, so the
     * ten-digit ids run from 0 to 9999999999.
     */
    @NumberFieldRef(seq = 8, primaryName = "MAX-REC-CNT", precision = 15, defaultValue = 9999999999L)
    NumberField refMaxRecCnt();

    /**
     * A commit happens once processed plus non-severe error tenders reach this count, 100 by
     * default. A positive commit count in the run parameters replaces it.
     */
    @NumberFieldRef(seq = 9, primaryName = "MAX-TO-COMMIT", precision = 15, defaultValue = 100)
    NumberField refMaxToCommit();

    /**
     * When the error count reaches this limit, 300 by default, the next failing tender stops the
     * run with a severe message. A positive MAX-ERRORS run parameter replaces it.
     */
    @NumberFieldRef(seq = 10, primaryName = "MAX-ROLLBACK-CNT", precision = 15, defaultValue = 300)
    NumberField refMaxRollbackCnt();

    /**
     * A positive timeout from the run parameters replaces this default of 15 minutes.
     */
    @Override
    @NumberFieldRef(seq = 11, primaryName = "MAX-TIMEOUT-MINUTES", precision = 5, defaultValue = 15)
    NumberField refMaxTimeoutMinutes();

  }

  /**
   * Same input layout as S-TNDRST-IN-DATA: stage flag, account range, then deposit-control flag.
   *
   * This mirrors S_STG1, but the low/high pair is an account ID of 10 characters.
   *
   * Input layout for the second staging cursor. Its bounds are account ids of 10 characters,
   * applied to SA.ACCT_ID.
   */
  public interface SStg2 extends Record {
    /**
     * @return SQL-NAME field reference.
     */
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_STG2")
    StringField refSqlName();

    /**
     * @return S-STG2-IN-DATA field reference.
     */
    @GroupRef(seq = 2,
    primaryName = "S-STG2-IN-DATA")
    SStg2InData refSStg2InData();

    public interface SStg2InData extends Record { 
      /**
       * @return PAY-TND-STG-ST-FLG field reference.
       */
      @StringFieldRef(seq = 1, primaryName = "PAY-TND-STG-ST-FLG", length = 2)
      FieldCICPPTS8 refPayTndStgStFlg();

      /**
       * The LOW and HIGH values are 10 characters each, matching ACCT-ID in TempData and PayInfo.
       *
       * @return ACCT-ID-LOW field reference.
       */
      @StringFieldRef(seq = 2, primaryName = "ACCT-ID-LOW", length = 10)
      StringField refAcctIdLow();

      /**
       * @return ACCT-ID-HIGH field reference.
       */
      @StringFieldRef(seq = 3, primaryName = "ACCT-ID-HIGH", length = 10)
      StringField refAcctIdHigh();

      /**
       * @return DEP-CTL-STG-ST-FLG field reference.
       */
      @StringFieldRef(seq = 4, primaryName = "DEP-CTL-STG-ST-FLG", length = 2)
      FieldCICPDCS8 refDepCtlStgStFlg();

    }

  }

  /**
   * Routes the staging completion update to perform_ZS490_SETUP_SQL_U_CSTG. It records both the
   * complete flag and the new PAY_TENDER_ID on the staging row.
   */
  public interface UCstg extends Record {
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "U_CSTG")
    StringField refSqlName();

    @GroupRef(seq = 2,
    primaryName = "U-CSTG-IN-DATA")
    UCstgInData refUCstgInData();

    /**
     * perform_GC500_COMPLETE_PAY_TENDER_STG fills this from the current S_MAIN row, the complete
     * flag and the tender id that the tender add program returned.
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

  /**
   * Routes the DOC_ID update on CI_PAY_EVENT to perform_ZS570_SETUP_SQL_U_DOCID.
   * perform_XQ030_UPDATE_DOC_ID sets this name in ZSQLN.
   */
  public interface UDocId extends Record {
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "U_DOCID")
    StringField refSqlName();

    @GroupRef(seq = 2,
    primaryName = "U-DOCID-IN-DATA")
    UDocIdInData refUDocIdInData();

    public interface UDocIdInData extends Record { 
      @StringFieldRef(seq = 1, primaryName = "PAY-EVENT-ID", length = 12)
      StringField refPayEventId();

      @StringFieldRef(seq = 2, primaryName = "DOC-ID", length = 30)
      StringField refDocId();

    }

  }

  /**
   * Routes the update that marks a failed tender's staging row as in error to
   * perform_ZS500_SETUP_SQL_U_ESTG.
   */
  public interface UEstg extends Record {
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 18, defaultValue = "U_ESTG")
    StringField refSqlName();

    @GroupRef(seq = 2,
    primaryName = "U-ESTG-IN-DATA")
    UEstgInData refUEstgInData();

    /**
     * perform_GC700_STATUS_ERROR_SUP fills this from the current S_MAIN row with the error flag.
     * The update changes only the flag, so the row's other columns keep their staged values.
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

  /**
   * Routes the error update for duplicate-old-account tenders to perform_ZS515_SETUP_SQL_U_TNDRST.
   * Its keys come from the S_TNDRST row, not from S_MAIN.
   */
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

  /**
   * Names the cursor over CI_PAY_TNDR_ST_CHAR. Each of the three characteristic loops opens it in
   * turn, with a different entity flag.
   */
  public interface STndrstch extends Record {
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_TNDRSTCH")
    StringField refSqlName();

    @GroupRef(seq = 2,
    primaryName = "S-TNDRSTCH-IN-DATA")
    STndrstchInData refSTndrstchInData();

    @GroupRef(seq = 3,
    primaryName = "S-TNDRSTCH-OUT-DATA")
    STndrstchOutData refSTndrstchOutData();

    /**
     * perform_LA400, LA500 or LA600 sets PAY-CHAR-ENT-FLG, and perform_LA300_GET_NEXT_TNDRSTCH
     * then copies the four external ids from S_MAIN. The flag must therefore be set before the
     * first call.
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

      @StringFieldRef(seq = 5, primaryName = "PAY-CHAR-ENT-FLG", length = 4)
      FieldCICPPCH8 refPayCharEntFlg();

    }

    /**
     * The field names match the characteristic records of the pay event, tender and payment, so
     * moveCorresponding copies each fetched row into the record whose maintenance program is
     * called next.
     */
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

      @NumberFieldRef(seq = 8, primaryName = "SEQ-NUM", precision = 3, signed = Signed.TRUE)
      NumberField refSeqNum();

      @StringFieldRef(seq = 9, primaryName = "CHAR-VAL", length = 16)
      StringField refCharVal();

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

      @NumberFieldRef(seq = 17, primaryName = "VERSION", precision = 5, signed = Signed.TRUE)
      NumberField refVersion();

    }

  }

  /**
   * Batch parameters kept after the run parameters are read.
   */
  public interface WParams extends Record {
    /**
     * Set from the UPDATE-DOC-ID run parameter in perform_DC000_GET_RUN_PARAMETERS.
     * perform_VA010_CHECK_PARMS stops the run when it is blank or not a valid yes/no value.
     */
    @StringFieldRef(seq = 1, primaryName = "W-UPDT-DOCID-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
    YesNoStringField refUpdtDocIdSw();

  }

  public interface WWrk extends Record {

    /**
     * Defaults to zero.
     */
    @NumberFieldRef(seq = 1, primaryName = "TEST-ERROR", precision = 5, defaultValue = 0L)
    public NumberField refTestError();

    /**
     * Loop counter that perform_GC600_CREATE_EXCP_SUP uses to copy each message parameter into
     * ZMSGG, running from 1 to the ZMSGN parameter count.
     */
    @NumberFieldRef(seq = 2, primaryName = "MESSAGE-PARM-LOOP", precision = 5)
    public NumberField refMessageParmLoop();

    /**
     * Index into the run parameter list while perform_DC000_GET_RUN_PARAMETERS scans it, starting
     * at 1.
     */
    @NumberFieldRef(seq = 3, primaryName = "PARM-COLL-IDX", precision = 4)
    public NumberField refParmCollIdx();

    /**
     * Raw TEMP-KEY of the tender being processed. It is written to the restart data at each
     * commit, so a restarted run resumes at the last committed tender.
     */
    @StringFieldRef(seq = 4, primaryName = "CURRENT-KEY", length = 254)
    public StringField refCurrentKey();

    /**
     * The key of a tender that failed with a severe error. perform_GA000_UPLOAD_TENDERS skips one
     * row carrying this key, then blanks it so it applies only once.
     */
    @StringFieldRef(seq = 5, primaryName = "SKIP-KEY", length = 254)
    public StringField refSkipKey();

    /**
     * While this is Y, perform_PA000_CONVERT_PARM_TO_NUMBER only processes a failed conversion. It
     * does not log it or end the program, so a bad MAX-ERRORS value leaves the default in place.
     */
    @StringFieldRef(seq = 6, primaryName = "FROM-GET-RUN-PARM-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
    public YesNoStringField refFromGetRunParmSw();

    /**
     * Account, currency and suspense SA chosen for the current tender by
     * perform_GC000_MAIN_STAGE_UP. They are used for the pay event, the tender, every payment and
     * manual distribution.
     */
    @GroupRef(seq = 7, primaryName = "TEMP-DATA")
    public TempData refTempData();

    /**
     * Sum of the tender's staged payment amounts. It must equal TENDER-AMT unless the tender has
     * no payment rows.
     */
    @NumberFieldRef(seq = 8, primaryName = "TOT-PAY-AMT", numberDescription = MaxAmountStore.class)
    public NumberField refTotPayAmt();

    /**
     * Index of the PayInfo entry whose payment is being created, running from 1 to PAY-INFO-CNT.
     */
    @NumberFieldRef(seq = 9, primaryName = "PAY-LOOP", precision = 5)
    public NumberField refPayLoop();

    /**
     * The payments collected for one tender. It is cleared for each tender before
     * perform_GC200_GET_PAYMENT_STG_DATA fills it.
     */
    @GroupRef(seq = 10, primaryName = "PAY-COLL")
    public PayColl refPayColl();

    /**
     * perform_CA000_INITIALIZE clears it. perform_EA000_MAIN_PROC completes the control records
     * unless it holds Y.
     */
    @StringFieldRef(seq = 11, primaryName = "W-TBL-UPD", length = 30)
    public StringField refWTblUpd();

    /**
     * Raw 254-character view of TEMP-KEY, used as the current key, the skip key and the restart
     * data.
     */
    @StringFieldRef(seq = 12, primaryName = "TEMP-KEY-R", length = 254)
    public StringField refTempKeyR();

    /**
     * Redefines TEMP-KEY-R. Its fields take 1 + 30 + 50 + 30 + 36 = 147 characters, and the rest
     * of the 254 stays as last set.
     */
    @GroupRef(seq = 13, primaryName = "TEMP-KEY", redefines = "TEMP-KEY-R")
    public TempKey refTempKey();

    /**
     * Remembers which of the three staging cursors perform_GB000_GET_NEXT_ROW opened, because the
     * fetch and close steps reuse this name rather than testing the pass again. It is cleared once
     * that cursor is closed.
     */
    @StringFieldRef(seq = 14, primaryName = "CURR-SQL-NAME", length = 10)
    public StringField refCurrSqlName();

    /**
     * perform_CA000_INITIALIZE clears it. In perform_GC300_CREATE_PAY_EVENT, suspense payments get
     * manual distribution unless it holds Y.
     */
    @StringFieldRef(seq = 15, primaryName = "USE-PYMNT-DISTRIB", length = 30)
    public StringField refUsePymntDstrb();

    public interface PayColl extends Record {

      /**
       * Cache of the suspense SA last looked up in perform_GC240_GET_SUSPENSE_ACCT_ID. Clearing
       * PayColl for each tender makes the first suspense payment of a tender read it again.
       */
      @StringFieldRef(seq = 1, primaryName = "SUSPENSE-SA-ID", length = 10)
      public StringField refSuspenseSaId();

      /**
       * Number of filled PayInfo entries. It is incremented before each entry is written, so
       * entries are numbered from 1.
       */
      @NumberFieldRef(seq = 2, primaryName = "PAY-INFO-CNT", precision = 5)
      public NumberField refPayInfoCnt();

      /**
       * Up to 20000 payment entries for one tender, indexed by PAY-INFO-CNT or PAY-LOOP.
       */
      @ArrayFieldRef(seq = 3, primaryName = "PAY-INFO", maxSize = 20000)
      public ArrayField<PayInfo> refPayInfo();

      public interface PayInfo extends Record {

        @NumberFieldRef(seq = 1, primaryName = "PAY-AMT", numberDescription = MaxAmountStore.class)
        public NumberField refPayAmt();

        @StringFieldRef(seq = 2, primaryName = "ACCT-ID", length = 10)
        public StringField refAcctId();

        @StringFieldRef(seq = 3, primaryName = "MATCH-TYPE-CD", length = 8)
        public StringField refMatchTypeCd();

        @StringFieldRef(seq = 4, primaryName = "MATCH-VAL", length = 30)
        public StringField refMatchVal();

        @StringFieldRef(seq = 5, primaryName = "CURRENCY-CD", length = 3)
        public StringField refCurrencyCd();

        /**
         * Y when the payment is on the suspense SA. perform_GC300_CREATE_PAY_EVENT then
         * distributes it with a manual segment unless USE-PYMNT-DISTRIB is Y.
         */
        @StringFieldRef(seq = 6, primaryName = "SUSPENSE-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
        public YesNoStringField refSuspenseSw();

      }

    }

    public interface TempData extends Record {

      @StringFieldRef(seq = 1, primaryName = "ACCT-ID", length = 10)
      public StringField refAcctId();

      @StringFieldRef(seq = 2, primaryName = "CURRENCY-CD", length = 3)
      public StringField refCurrencyCd();

      /**
       * Cache key for perform_GC000_MAIN_STAGE_UP. In the suspense pass the SA is only read again
       * when the staging row's suspense SA differs, and the account passes blank it.
       */
      @StringFieldRef(seq = 3, primaryName = "SUSPENSE-SA-ID", length = 10)
      public StringField refSuspenseSaId();

    }

    /**
     * Filled from SMainOutData by moveCorresponding, which matches field names. MAIN-UPLOAD-FLG is
     * not in SMainOutData, so it keeps the pass that perform_GA000_UPLOAD_TENDERS copied in.
     */
    public interface TempKey extends Record {

      @StringFieldRef(seq = 1, primaryName = "MAIN-UPLOAD-FLG", length = 1)
      public StringField refMainUploadFlg();

      @StringFieldRef(seq = 2, primaryName = "EXT-SOURCE-ID", length = 30)
      public StringField refExtSourceId();

      @StringFieldRef(seq = 3, primaryName = "EXT-TRANSMIT-ID", length = 50)
      public StringField refExtTransmitId();

      @StringFieldRef(seq = 4, primaryName = "EXT-BATCH-ID", length = 30)
      public StringField refExtBatchId();

      @StringFieldRef(seq = 5, primaryName = "EXT-REFERENCE-ID", length = 36)
      public StringField refExtReferenceId();

    }

  }

  private static final Logger logger = LoggerFactory.getLogger(ProgramCMPPUPLB.class);

  private static final RecordFactory<Indexes> INDEXES_FACTORY = RecordFactory.getFactory(Indexes.class);

  private static final RecordFactory<WLit> W_LIT_FACTORY = RecordFactory.getFactory(WLit.class);

  /**
   * This factory is package-private rather than private, so other classes in this package can
   * build the cursor record.
   *
   * This is a static factory shared by all instances, but each program instance creates its own
   * cursor record from it.
   */
  static final RecordFactory<InlineRecordCICZLCSR> SQL_CURSORS_FACTORY = RecordFactory
      .getFactory(InlineRecordCICZLCSR.class);

  private static final RecordFactory<SStg1> S_STG1_FACTORY = RecordFactory.getFactory(SStg1.class);

  private static final RecordFactory<SStg2> S_STG2_FACTORY = RecordFactory.getFactory(SStg2.class);

  private static final RecordFactory<SStg3> S_STG3_FACTORY = RecordFactory.getFactory(SStg3.class);

  private static final RecordFactory<SMain> S_MAIN_FACTORY = RecordFactory.getFactory(SMain.class);

  private static final RecordFactory<STndrst> S_TNDRST_FACTORY = RecordFactory.getFactory(STndrst.class);

  private static final RecordFactory<UTndrst> U_TNDRST_FACTORY = RecordFactory.getFactory(UTndrst.class);

  private static final RecordFactory<STndrstch> S_TNDRSTCH_FACTORY = RecordFactory.getFactory(STndrstch.class);

  private static final RecordFactory<ITndrexc> I_TNDREXC_FACTORY = RecordFactory.getFactory(ITndrexc.class);

  private static final RecordFactory<SOacptnd> S_OACPTND_FACTORY = RecordFactory.getFactory(SOacptnd.class);

  private static final RecordFactory<SPays> S_PAYS_FACTORY = RecordFactory.getFactory(SPays.class);

  private static final RecordFactory<SPaysta> S_PAYSTA_FACTORY = RecordFactory.getFactory(SPaysta.class);

  private static final RecordFactory<SSusacct> S_SUSACCT_FACTORY = RecordFactory.getFactory(SSusacct.class);

  private static final RecordFactory<SAcct> S_ACCT_FACTORY = RecordFactory.getFactory(SAcct.class);

  private static final RecordFactory<SOacct> S_OACCT_FACTORY = RecordFactory.getFactory(SOacct.class);

  private static final RecordFactory<IExcp> I_EXCP_FACTORY = RecordFactory.getFactory(IExcp.class);

  private static final RecordFactory<UEstg> U_ESTG_FACTORY = RecordFactory.getFactory(UEstg.class);

  private static final RecordFactory<UCstg> U_CSTG_FACTORY = RecordFactory.getFactory(UCstg.class);

  private static final RecordFactory<SCntoacct> S_CNTOACCT_FACTORY = RecordFactory.getFactory(SCntoacct.class);

  private static final RecordFactory<IndVars> IND_VARS_FACTORY = RecordFactory.getFactory(IndVars.class);

  private static final RecordFactory<WWrk> W_WRK_FACTORY = RecordFactory.getFactory(WWrk.class);

  private static final RecordFactory<WFlags> W_FLAGS_FACTORY = RecordFactory.getFactory(WFlags.class);

  private static final RecordFactory<WParams> W_PARAMS_FACTORY = RecordFactory.getFactory(WParams.class);

  private static final RecordFactory<SGptChr> S_GPTCHR_FACTORY = RecordFactory.getFactory(SGptChr.class);

  private static final RecordFactory<IPevtCh> I_PEVTCH_FACTORY = RecordFactory.getFactory(IPevtCh.class);

  private static final RecordFactory<UDocId> U_DOCID_FACTORY = RecordFactory.getFactory(UDocId.class);

  private final SGptChr _sGptChr = S_GPTCHR_FACTORY.newInstance();

  private final IPevtCh _iPevtCh = I_PEVTCH_FACTORY.newInstance();

  private final UDocId _uDocId = U_DOCID_FACTORY.newInstance();

  private final Indexes _indexes = INDEXES_FACTORY.newInstance();

  private final WLit _wLit = W_LIT_FACTORY.newInstance();

  private final SStg1 _sStg1 = S_STG1_FACTORY.newInstance();

  private final SStg2 _sStg2 = S_STG2_FACTORY.newInstance();

  private final SStg3 _sStg3 = S_STG3_FACTORY.newInstance();

  private final SMain _sMain = S_MAIN_FACTORY.newInstance();

  private final STndrst _sTndrst = S_TNDRST_FACTORY.newInstance();

  private final UTndrst _uTndrst = U_TNDRST_FACTORY.newInstance();

  private final STndrstch _sTndrstch = S_TNDRSTCH_FACTORY.newInstance();

  private final ITndrexc _iTndrexc = I_TNDREXC_FACTORY.newInstance();

  private final SOacptnd _sOacptnd = S_OACPTND_FACTORY.newInstance();

  private final SPays _sPays = S_PAYS_FACTORY.newInstance();

  private final SPaysta _sPaysta = S_PAYSTA_FACTORY.newInstance();

  private final SSusacct _sSusacct = S_SUSACCT_FACTORY.newInstance();

  private final SAcct _sAcct = S_ACCT_FACTORY.newInstance();

  private final SOacct _sOacct = S_OACCT_FACTORY.newInstance();

  private final IExcp _iExcp = I_EXCP_FACTORY.newInstance();

  private final UEstg _uEstg = U_ESTG_FACTORY.newInstance();

  private final UCstg _uCstg = U_CSTG_FACTORY.newInstance();

  private final SCntoacct _sCntoacct = S_CNTOACCT_FACTORY.newInstance();

  private final IndVars _indVars = IND_VARS_FACTORY.newInstance();

  private final WWrk _wWrk = W_WRK_FACTORY.newInstance();

  private final WFlags _wFlags = W_FLAGS_FACTORY.newInstance();

  private final WParams _wParams = W_PARAMS_FACTORY.newInstance();

  /**
   * Input and output of the number conversion in perform_PA000_CONVERT_PARM_TO_NUMBER. The string
   * goes in through InputWrk and the number comes back in OutputWrk.
   */
  private final RecordCICZNUMN _znumn = (RecordCICZNUMN) RecordCICZNUMN.Factory.FACTORY.newInstance();

  /**
   * Input and output of the pay event add program. Its output pay event id keys the
   * characteristics, the tender and the payments.
   */
  private final RecordCICPEVTA _pevta = (RecordCICPEVTA) RecordCICPEVTA.Factory.FACTORY.newInstance();

  private final RecordCICPPAYA _ppaya = (RecordCICPPAYA) RecordCICPPAYA.Factory.FACTORY.newInstance();

  /**
   * Input and output of the tender add program. perform_GC000_MAIN_STAGE_UP later reads its input
   * pay event id for the characteristic insert, and perform_GC500 reads its output tender id.
   */
  private final RecordCICPTNDA _ptnda = (RecordCICPTNDA) RecordCICPTNDA.Factory.FACTORY.newInstance();

  /**
   * Each characteristic has a control record (row action and must-exist) and a data record. The
   * maintenance program receives both, and perform_GC300_CREATE_PAY_EVENT fills the control record
   * before the loop.
   */
  private final RecordCICPPECR _ppecr = (RecordCICPPECR) RecordCICPPECR.Factory.FACTORY.newInstance();

  private final RecordCICPPECT _ppect = (RecordCICPPECT) RecordCICPPECT.Factory.FACTORY.newInstance();

  private final RecordCICPPYCR _ppycr = (RecordCICPPYCR) RecordCICPPYCR.Factory.FACTORY.newInstance();

  private final RecordCICPPYCT _ppyct = (RecordCICPPYCT) RecordCICPPYCT.Factory.FACTORY.newInstance();

  private final RecordCICPTNCR _ptncr = (RecordCICPTNCR) RecordCICPTNCR.Factory.FACTORY.newInstance();

  private final RecordCICPTNCT _ptnct = (RecordCICPTNCT) RecordCICPTNCT.Factory.FACTORY.newInstance();

  private final RecordCICPSEGR _psegr = (RecordCICPSEGR) RecordCICPSEGR.Factory.FACTORY.newInstance();

  private final RecordCICPSEGT _psegt = (RecordCICPSEGT) RecordCICPSEGT.Factory.FACTORY.newInstance();

  private final RecordCICPPAYR _ppayr = (RecordCICPPAYR) RecordCICPPAYR.Factory.FACTORY.newInstance();

  private final RecordCICPPAYT _ppayt = (RecordCICPPAYT) RecordCICPPAYT.Factory.FACTORY.newInstance();

  /**
   * Distribution input and output. perform_GC300_CREATE_PAY_EVENT reads the overpayment pay id
   * from its output after each payment.
   */
  private final RecordCICPPAYS _ppays = (RecordCICPPAYS) RecordCICPPAYS.Factory.FACTORY.newInstance();

  private final RecordCICPPAYF _ppayf = (RecordCICPPAYF) RecordCICPPAYF.Factory.FACTORY.newInstance();

  /**
   * Message text lookup area, used by perform_XA120_MESSAGE_GET to build the explanation text of
   * exception rows.
   */
  private final RecordCICZMSGG _zmsgg = (RecordCICZMSGG) RecordCICZMSGG.Factory.FACTORY.newInstance();

  /**
   * Batch control area shared with the common batch subprograms. It holds the counters,
   * transaction and more-to-process flags, restart data and timeout stamp.
   */
  private final RecordCICZBTCH _zbtch = (RecordCICZBTCH) RecordCICZBTCH.Factory.FACTORY.newInstance();

  private final RecordCICZDTWN _zdtwn = (RecordCICZDTWN) RecordCICZDTWN.Factory.FACTORY.newInstance();

  private final RecordCICZDTWK _zdtwk = (RecordCICZDTWK) RecordCICZDTWK.Factory.FACTORY.newInstance();

  /**
   * Run parameter output: thread number and count, business date, commit count and timeout. It is
   * filled by perform_ZB000_GET_BATCH_RUN_PARAMETERS.
   */
  private final RecordCICZBTPN _zbtpn = (RecordCICZBTPN) RecordCICZBTPN.Factory.FACTORY.newInstance();

    /**
     * Wraps the ZMSGN message number in the typed subsystem field, so named setters such as
     * setUplbCurrencyNotMatch write straight into ZMSGN. Each call builds a new wrapper over that
     * same field.
     */
    @Override
    public FieldCMCZMSG8 getSubSystemMessageNumber() {
        return (FieldCMCZMSG8) MessageNumberFieldHelper.createSubsystemMessageNumberField(getZMSGN().refMessageNbr(),
                FieldCMCZMSG8.class);
    }

    @Override
    public Indexes getIndexes() {
        return _indexes;
    }

    public SStg1 getSStg1() {
        return _sStg1;
    }

    public SStg2 getSStg2() {
        return _sStg2;
    }

    public SStg3 getSStg3() {
        return _sStg3;
    }

    /**
     * Run parameter name and value list that perform_DC000_GET_RUN_PARAMETERS scans.
     */
    private final RecordCICZBTPC _zbtpc = (RecordCICZBTPC) RecordCICZBTPC.Factory.FACTORY.newInstance();

    /**
     * Start-of-thread interface. Its output carries the restart instance, the restart data and the
     * thread-complete switch.
     */
    private final RecordCICZSBRN _zsbrn = (RecordCICZSBRN) RecordCICZSBRN.Factory.FACTORY.newInstance();

    private final RecordCICZUBRN _zubrn = (RecordCICZUBRN) RecordCICZUBRN.Factory.FACTORY.newInstance();

    private final RecordCICZFBRN _zfbrn = (RecordCICZFBRN) RecordCICZFBRN.Factory.FACTORY.newInstance();

    private final RecordCICZDTTM _zdttm = (RecordCICZDTTM) RecordCICZDTTM.Factory.FACTORY.newInstance();

    private final RecordCICZRUND _zrund = (RecordCICZRUND) RecordCICZRUND.Factory.FACTORY.newInstance();

    /**
     * Characteristic entity control and data records, used to check that a staged characteristic
     * type is allowed for payments.
     */
    private final RecordCICTCHER _tcher = (RecordCICTCHER) RecordCICTCHER.Factory.FACTORY.newInstance();

    private final RecordCICTCHET _tchet = (RecordCICTCHET) RecordCICTCHET.Factory.FACTORY.newInstance();

    /**
     * Characteristic type control and data records, used to read the type and test that it is ad
     * hoc.
     */
    private final RecordCICTCHTR _tchtr = (RecordCICTCHTR) RecordCICTCHTR.Factory.FACTORY.newInstance();

    private final RecordCICTCHTT _tchtt = (RecordCICTCHTT) RecordCICTCHTT.Factory.FACTORY.newInstance();

    private final RecordCICQTDTR _qtdtr = (RecordCICQTDTR) RecordCICQTDTR.Factory.FACTORY.newInstance();

    private final RecordCICQTDTT _qtdtt = (RecordCICQTDTT) RecordCICQTDTT.Factory.FACTORY.newInstance();

    /**
     * Cursor slot record. getLCSR exposes it to the shared cursor subprograms with the inline slot
     * layout.
     */
    private final InlineRecordCICZLCSR _lcsr = SQL_CURSORS_FACTORY.newInstance();

    /**
     * Length subprogram area. VC-DATA goes in and VC-LEN comes out, and several setups also reuse
     * VC-LEN as a scratch counter when trimming.
     */
    private final RecordCICZCLSD _clsd = (RecordCICZCLSD) RecordCICZCLSD.Factory.FACTORY.newInstance();

    private final RecordCICZSQCA _sqca = (RecordCICZSQCA) RecordCICZSQCA.Factory.FACTORY.newInstance();

    private final RecordCICZQEMT _qemt = (RecordCICZQEMT) RecordCICZQEMT.Factory.FACTORY.newInstance();

    /**
     * Its WHlKey group holds this thread's account id range, set in
     * perform_DE000_START_RESTART_BATCH_RUN and bound by the staging and old-account statements.
     */
    private final RecordCICLBSAB _bsab = (RecordCICLBSAB) RecordCICLBSAB.Factory.FACTORY.newInstance();

    /**
     * Each cursor object is created when its setup method handles OPEN and is set to null on
     * CLOSE. A null cursor is skipped on close.
     */
    private SQLCursor puplbspayscsr;

    private SQLCursor puplbsstg3csr;

    private SQLCursor uplbstndrstchcsr;

    private SQLCursor uplbstndrstcsr;

    private SQLCursor puplbsstg1csr;

    private SQLCursor puplbsstg2csr;

    private SQLCursor sgptchruplbcsr;

    @Override
    public WLit getWLit() {
        return _wLit;
    }

    @Override
    public InlineRecordCICZLCSR getLCSR() {
        return _lcsr;
    }

    public RecordCICZCLSD getCLSD() {
        return _clsd;
    }

    public SMain getSMain() {
        return _sMain;
    }

    public STndrst getSTndrst() {
        return _sTndrst;
    }

    public UTndrst getUTndrst() {
        return _uTndrst;
    }

    public STndrstch getSTndrstch() {
        return _sTndrstch;
    }

    public ITndrexc getITndrexc() {
        return _iTndrexc;
    }

    public SOacptnd getSOacptnd() {
        return _sOacptnd;
    }

    public SPays getSPays() {
        return _sPays;
    }

    public SPaysta getSPaysta() {
        return _sPaysta;
    }

    public SSusacct getSSusacct() {
        return _sSusacct;
    }

    public SAcct getSAcct() {
        return _sAcct;
    }

    public SOacct getSOacct() {
        return _sOacct;
    }

    public IExcp getIExcp() {
        return _iExcp;
    }

    public UEstg getUEstg() {
        return _uEstg;
    }

    public UCstg getUCstg() {
        return _uCstg;
    }

    public SCntoacct getSCntoacct() {
        return _sCntoacct;
    }

    public IndVars getIndVars() {
        return _indVars;
    }

    public RecordCICZSQCA getSQCA() {
        return _sqca;
    }

    public RecordCICZQEMT getQEMT() {
        return _qemt;
    }

    public WWrk getWWrk() {
        return _wWrk;
    }

    public WFlags getWFlags() {
        return _wFlags;
    }

    public WParams getWParams() {
        return _wParams;
    }

    public RecordCICLBSAB getBSAB() {
        return _bsab;
    }

    public RecordCICZNUMN getZNUMN() {
        return _znumn;
    }

    public RecordCICPEVTA getPEVTA() {
        return _pevta;
    }

    public RecordCICPPAYA getPPAYA() {
        return _ppaya;
    }

    public RecordCICPTNDA getPTNDA() {
        return _ptnda;
    }

    public RecordCICPPECR getPPECR() {
        return _ppecr;
    }

    public RecordCICPPECT getPPECT() {
        return _ppect;
    }

    public RecordCICPPYCR getPPYCR() {
        return _ppycr;
    }

    public RecordCICPPYCT getPPYCT() {
        return _ppyct;
    }

    public RecordCICPTNCR getPTNCR() {
        return _ptncr;
    }

    public RecordCICPTNCT getPTNCT() {
        return _ptnct;
    }

    public RecordCICPSEGR getPSEGR() {
        return _psegr;
    }

    public RecordCICPSEGT getPSEGT() {
        return _psegt;
    }

    public RecordCICPPAYR getPPAYR() {
        return _ppayr;
    }

    public RecordCICPPAYT getPPAYT() {
        return _ppayt;
    }

    public RecordCICPPAYS getPPAYS() {
        return _ppays;
    }

    public RecordCICPPAYF getPPAYF() {
        return _ppayf;
    }

    public RecordCICZMSGG getZMSGG() {
        return _zmsgg;
    }

    public RecordCICZBTCH getZBTCH() {
        return _zbtch;
    }

    public RecordCICZDTWN getZDTWN() {
        return _zdtwn;
    }

    public RecordCICZDTWK getZDTWK() {
        return _zdtwk;
    }

    public RecordCICZBTPN getZBTPN() {
        return _zbtpn;
    }

    public RecordCICZBTPC getZBTPC() {
        return _zbtpc;
    }

    public RecordCICZSBRN getZSBRN() {
        return _zsbrn;
    }

    public RecordCICZUBRN getZUBRN() {
        return _zubrn;
    }

    public RecordCICZFBRN getZFBRN() {
        return _zfbrn;
    }

    public RecordCICZDTTM getZDTTM() {
        return _zdttm;
    }

    public RecordCICZRUND getZRUND() {
        return _zrund;
    }

    public SGptChr getSGPTCHR() {
        return _sGptChr;
    }

    public IPevtCh getIPEVTCH() {
        return _iPevtCh;
    }

    public UDocId getUDocID() {
        return _uDocId;
    }

    public RecordCICTCHER getTCHER() {
        return _tcher;
    }

    public RecordCICTCHET getTCHET() {
        return _tchet;
    }

    public RecordCICTCHTR getTCHTR() {
        return _tchtr;
    }

    public RecordCICTCHTT getTCHTT() {
        return _tchtt;
    }

    public RecordCICQTDTR getQTDTR() {
        return _qtdtr;
    }

    public RecordCICQTDTT getQTDTT() {
        return _qtdtt;
    }

    /**
     * Protected, so an instance is made through invoke, which builds the ProgramCMPPUPLB_Impl
     * subclass.
     */
    protected ProgramCMPPUPLB(StandardRecords standardParameters) {
        super(standardParameters);

    }

    /**
     * Runs one batch thread. Any RuntimeException from the main logic goes to
     * handleExitingException, and handleProgramExit runs in every case.
     */
    public static void invoke(StandardRecords standardParameters) {
        ProgramCMPPUPLB newMe = new ProgramCMPPUPLB_Impl(standardParameters);
        try {
            newMe.perform_AA000_MAIN();
        } catch (RuntimeException e) {
            handleExitingException(newMe, e);
        } finally {
            newMe.handleProgramExit();
        }
    }

    /**
     * The order matters: parameters and the thread start come before the check of the
     * UPDATE-DOC-ID switch, and the end-of-thread step runs even when the main processing is
     * skipped.
     */
    protected void perform_AA000_MAIN() {
        SubprogramCICZDBGP.invoke(this);
        perform_CA000_INITIALIZE();
        perform_DA000_START_BATCH_RUN();
        perform_VA010_CHECK_PARMS();
        // Set by the thread start in perform_DE000_START_RESTART_BATCH_RUN. When it is yes, the
        // thread is reported as ended without processing any tenders.
        YesNoStringField lThreadCompleteSw = getZSBRN().refOutputWrk().refThreadCompleteSw();
        if (lThreadCompleteSw.isSwNo()) {
            perform_EA000_MAIN_PROC();
        }
        perform_IA000_END_BATCH_RUN();
        perform_ZZ999_EXIT_PROGRAM(ProgramExitCondition.END_OF_LOGIC);
    }

    protected void perform_CA000_INITIALIZE() {
        // Initialize the batch table program command interface
        SubprogramCICZBTCI.invoke(this);
        StringField currSqlName = getWWrk().refCurrSqlName();
        StringField currentKey = getWWrk().refCurrentKey();
        StringField skipKey = getWWrk().refSkipKey();
        StringField wTblUpd = getWWrk().refWTblUpd();
        StringField usePymntDistrb = getWWrk().refUsePymntDstrb();
        // Clearing the skip and current keys means a fresh object cannot skip a row until a severe
        // failure sets a skip key.
        skipKey.initialize();
        currentKey.initialize();
        currSqlName.initialize();
        wTblUpd.initialize();
        usePymntDistrb.initialize();
    }

    protected void perform_DA000_START_BATCH_RUN() {
        perform_DC000_GET_RUN_PARAMETERS();
        perform_DE000_START_RESTART_BATCH_RUN();
    }

    protected void perform_DC000_GET_RUN_PARAMETERS() {
        YesNoStringField fromGetRunParmSw = getWWrk().refFromGetRunParmSw();
        // Set before the parameter read so that a failed MAX-ERRORS conversion is not logged and
        // does not end the program.
        fromGetRunParmSw.setSwYes();
        perform_ZB000_GET_BATCH_RUN_PARAMETERS();
        RecordCICZBTPNFragment.OutputWrk zbtpn = getZBTPN().refOutputWrk();
        NumberField maxErrZbtpn = zbtpn.refMaxRecToCommit();
        // Only a positive value replaces the MAX-TO-COMMIT default of 100. Zero keeps the default.
        if (maxErrZbtpn.greaterThan(0L)) {
            NumberField maxCommit = getWLit().refMaxToCommit();
            maxCommit.setValue(maxErrZbtpn);
        }
        NumberField maxTimeout = zbtpn.refMaxTimeoutMinutes();
        if (maxTimeout.greaterThan(0L)) {
            NumberField parmTimeout = getWLit().refMaxTimeoutMinutes();
            parmTimeout.setValue(maxTimeout);
        }
        NumberField parmCollIdx = getWWrk().refParmCollIdx();
        parmCollIdx.initialize();
        NumberField parmCnt = getZBTPC().refParmCnt();
        // Scans run parameters from 1 to the parameter count. A count of zero runs no passes.
        for (parmCollIdx.setValue(1L); !(parmCollIdx.greaterThan(parmCnt)); parmCollIdx.increment()) {
            ArrayField<RecordCICZBTPCFragment.ParmList> lParmList = getZBTPC().refParmList();
            // MAX-ERRORS is stored as text. It is converted through ZNUMN, and only a positive
            // result replaces the rollback limit.
            if (lParmList.get(parmCollIdx).refParmName().equalTo("MAX-ERRORS")) {
                RecordCICZNUMNFragment.InputWrk znumn = getZNUMN().refInputWrk();
                znumn.initialize();
                StringField strVal = znumn.refStrVal();
                strVal.setValue(lParmList.get(parmCollIdx).refParmVal());
                perform_PA000_CONVERT_PARM_TO_NUMBER();
                NumberField numVal = getZNUMN().refOutputWrk().refNumVal();
                if (numVal.greaterThan(0L)) {
                    NumberField maxErrors = getWLit().refMaxRollbackCnt();
                    maxErrors.initialize();
                    maxErrors.setValue(numVal);
                }
                // Jumping the index to the count ends the scan after this pass. For example, with
                // 3 parameters and MAX-ERRORS at entry 1, the UPDATE-DOC-ID test below reads entry
                // 3, and entry 2 is never examined.
                parmCollIdx.setValue(parmCnt);
            }
            if (lParmList.get(parmCollIdx).refParmName().equalTo("UPDATE-DOC-ID")) {
                StringField wParamsofwUpdtDocIdSW = getWParams().refUpdtDocIdSw();
                // The raw value is copied without a check. perform_VA010_CHECK_PARMS rejects it
                // later if it is blank or invalid.
                wParamsofwUpdtDocIdSW.setValue(lParmList.get(parmCollIdx).refParmVal());
            }
        }
        // Resetting to No makes later conversion failures in perform_PA000_CONVERT_PARM_TO_NUMBER
        // log and end the program.
        fromGetRunParmSw.setSwNo();
    }

    //Constants
    protected static final StringLiteral LITERAL_TIMEOUT_ = Literal.newString( " * * *  TIMEOUT ! ! !  * * * " ); //$NON-NLS-1$
    protected static final StringLiteral LITERAL_Current_record_skipped_ = Literal.newString( "Current record skipped " ); //$NON-NLS-1$
    protected static final StringLiteral LITERAL_TIMEOUT_OK_ = Literal.newString( " * * *  TIMEOUT OK !   * * * " ); //$NON-NLS-1$
    protected static final StringLiteral LITERAL_ROLLBACK_ = Literal.newString( " * * *  ROLLBACK ! ! !  * * * " ); //$NON-NLS-1$
    protected static final StringLiteral LITERAL_ROLLBACK_OK_ = Literal.newString( " * * *  ROLLBACK OK !   * * * " ); //$NON-NLS-1$
    protected static final StringLiteral LITERAL_COMMIT_OK_ = Literal.newString( " *** COMMIT OK *** " ); //$NON-NLS-1$
    
    /**
     * Starts or restarts the thread. It then aligns the process date with the thread's business
     * date, restores or initializes the restart key and pass, and computes this thread's slice of
     * the account id range.
     */
    protected void perform_DE000_START_RESTART_BATCH_RUN () {

        // The thread start area is cleared first, so every field the start subprogram does not
        // fill is blank.
        getZSBRN().initialize();
        RecordCICZBTPNFragment.OutputWrk outputWrkOfZbtpn = getZBTPN().refOutputWrk();

        RecordCICZSBRNFragment.InputWrk inputWrk = getZSBRN().refInputWrk();
        RecordCICZSBRNFragment.InputWrk.RunStatusMsgsetNumberField runStatusMsgset = inputWrk.refRunStatusMsgset();

        runStatusMsgset.setMsgsetDefault();
        RecordCICZSBRNFragment.InputWrk.RunStatusMsgidNumberField runStatusMsgid = inputWrk.refRunStatusMsgid();

        runStatusMsgid.setSbrnStartOfThread();

        NumberField batchThreadNbrOfZbtpn = outputWrkOfZbtpn.refBatchThreadNbr();
        StringField messageParm1 = inputWrk.refMessageParm1();

        // The start-of-thread message gets the thread number and thread count as its two
        // parameters.
        messageParm1.setValue(batchThreadNbrOfZbtpn);

        NumberField batchThreadCntOfZbtpn = outputWrkOfZbtpn.refBatchThreadCnt();
        StringField messageParm2 = inputWrk.refMessageParm2();

        messageParm2.setValue(batchThreadCntOfZbtpn);

        // The fields read from ZSBRN below, such as business date, restart instance, restart data
        // and thread count, are read after this call.
        perform_ZB100_START_BATCH_RUN_THREAD();

        RecordCICZSBRNFragment.InputOutputWrk inputOutputWrk = getZSBRN().refInputOutputWrk();
        StringField batchBusDtOfZsbrn = inputOutputWrk.refBatchBusDt();

        // When the thread returns a business date, it becomes the process date.
        // perform_GA000_UPLOAD_TENDERS only processes tenders whose accounting date is on or
        // before this date.
        if (!batchBusDtOfZsbrn.isSpaces()) {
            StringField processDt = getZSTAT().refProcessDttm().refProcessDt();

            processDt.setValue(batchBusDtOfZsbrn);
        }

        StringField batchBusDtOfZbtpn = outputWrkOfZbtpn.refBatchBusDt();

        // When the thread date differs from the run parameter date, an informational override
        // message with both dates is logged, cleared and committed before any tender is read.
        if (!batchBusDtOfZsbrn.equalTo(batchBusDtOfZbtpn)) {
            RecordCICZMSGNFragment.MessageSeverityStringField messageSeverity = getZMSGN().refMessageSeverity();

            messageSeverity.setSeverityInfo();
            getSubSystemMessageNumber().setBusinessDateOverride();

            RecordCICZMSGNFragment.ParmGroup parmGroup = getZMSGN().refParmGroup();
            NumberField parmCount = parmGroup.refParmCount();

            parmCount.setValue(2L);

            ArrayField<RecordCICZMSGNFragment.ParmGroup.ParmColl> parmColl = parmGroup.refParmColl();

            parmColl.get(1).refMessageParm().setValue(batchBusDtOfZbtpn);
            parmColl.get(2).refMessageParm().setValue(batchBusDtOfZsbrn);

            perform_ZM000_LOG_MESSAGE();
            perform_ZM100_CLEAR_MESSAGE();
            perform_ZB200_COMMIT_WORK();
        }

        WWrk.TempKey tempKey = getWWrk().refTempKey();
        RecordCICZSBRNFragment.OutputWrk outputWrkOfZsbrn = getZSBRN().refOutputWrk();
        NumberField restartInstance = outputWrkOfZsbrn.refRestartInstance();
        RecordCICZBTCHFragment.RestartInfo.RestartDataStringField restartDataOfZbtch = getZBTCH().refRestartInfo()
                .refRestartData();
        StringField mainUploadFlgOfWWrk = tempKey.refMainUploadFlg();
        WFlags.MainUploadFlgStringField mainUploadFlgOfWFlags = getWFlags().refMainUploadFlg();

        // A nonzero restart instance means a rerun. The saved restart data is put back into the
        // batch area and into TempKey, and the pass is read from TempKey's first character.
        if (!restartInstance.equalTo(0L)) {
            StringField restartDataOfZsbrn = outputWrkOfZsbrn.refRestartData();

            restartDataOfZbtch.setValue(restartDataOfZsbrn);
            tempKey.setRaw(restartDataOfZsbrn);
            mainUploadFlgOfWFlags.setValue(mainUploadFlgOfWWrk);

            // Restart data without a valid pass value, such as spaces, starts again at the account
            // pass.
            if (!mainUploadFlgOfWFlags.isMainUploadIsValid()) {
                mainUploadFlgOfWFlags.setMainUploadAcct();
            }
        } else {
            // On a fresh run TempKey is blank except for the account pass, and its raw form
            // becomes the initial restart data.
            tempKey.initialize();
            mainUploadFlgOfWFlags.setMainUploadAcct();
            mainUploadFlgOfWWrk.setValue(mainUploadFlgOfWFlags);
            restartDataOfZbtch.setRaw(tempKey);
        }

        NumberField acctIdLowN = getBSAB().refWHlKey().refAcctIdLowN();
        NumberField batchThreadCntOfZsbrn = inputOutputWrk.refBatchThreadCnt();
        NumberField batchThreadNbrOfZsbrn = inputWrk.refBatchThreadNbr();
        NumberField maxRecCnt = getWLit().refMaxRecCnt();

        // Low bound = (MAX-REC-CNT + 1) × (thread number − 1) / thread count. For example, with 4
        // threads, thread 2 gets 10000000000 × 1 / 4 = 2500000000.
        acctIdLowN.setValue(maxRecCnt.add(1L).multiply(batchThreadNbrOfZsbrn.subtract(1L)).divide(
                batchThreadCntOfZsbrn));

        NumberField acctIdHighN = getBSAB().refWHlKey().refAcctIdHighN();

        // High bound = (MAX-REC-CNT + 1) × thread number / thread count − 1. For thread 2 of 4
        // this is 10000000000 × 2 / 4 − 1 = 4999999999, so adjacent threads never overlap.
        // perform_GB000 and the old-account statements bind the string fields refAcctIdLow and
        // refAcctIdHigh of the same key group.
        acctIdHighN.setValue(maxRecCnt.add(1L).multiply(batchThreadNbrOfZsbrn).divide(
                batchThreadCntOfZsbrn).subtract(1L));
    }

    /**
     * Processes all passes for this thread, commits with the last current key as restart data, and
     * then completes the control records unless W-TBL-UPD is Y.
     */
    protected void perform_EA000_MAIN_PROC () {

        NumberField errorCnt = getZBTCH().refErrorCnt();
        NumberField procCnt = getZBTCH().refProcCnt();
        NumberField tempProcCnt = getZBTCH().refTempProcCnt();

        // The counters start at zero because the commit threshold in perform_GC000_MAIN_STAGE_UP
        // compares their sum with MAX-TO-COMMIT.
        tempProcCnt.setToZero();
        procCnt.setToZero();
        errorCnt.setToZero();
        // The timeout stamp is blanked before the first timeout check of the run.
        getZBTCH().refTimeoutDttm().rawSetSpaces();
        perform_ZB500_CHECK_TIMEOUT();

        // The upload control records are processed once before any pass. A failure there is logged
        // as severe and ends the program.
        perform_FA000_PROCESS_CONTROL_RECORDS();
        WFlags.MainUploadFlgStringField mainUploadFlg = getWFlags().refMainUploadFlg();

        // Each iteration runs one pass and advances the flag. From 1 the loop takes three
        // iterations to reach 4, and a restart that restored pass 2 runs only the old-account and
        // suspense passes.
        while (!mainUploadFlg.isMainUploadNoMore()) {
            if (mainUploadFlg.isMainUploadAcct()) {
                perform_GA000_UPLOAD_TENDERS();
                mainUploadFlg.setMainUploadOldAcct();
            } else if (mainUploadFlg.isMainUploadOldAcct()) {
                // Tenders whose old account id points to more than one account are set in error
                // before the old-account cursor opens. Because that cursor reads only pending
                // rows, they are not uploaded.
                perform_LA000_CHECK_FOR_OLD_ACCT();

                StringField oldAcct = getSOacptnd().refSOacptndOutData().refOldAcct();

                if (!oldAcct.isSpaces()) {
                    perform_LA100_PROCESS_DUP_OLD_ACCT();
                }

                perform_GA000_UPLOAD_TENDERS();
                mainUploadFlg.setMainUploadSusAcct();
            } else if (mainUploadFlg.isMainUploadSusAcct()) {
                NumberField batchThreadNbr = getZSBRN().refInputWrk().refBatchThreadNbr();

                // The suspense cursor has no account range, so only thread 1 runs this pass; on
                // every thread it would read the same rows.
                if (batchThreadNbr.equalTo(1L)) {
                    perform_GA000_UPLOAD_TENDERS();
                }

                mainUploadFlg.setMainUploadNoMore();
            }
        }

        // The final restart data is the key of the last tender read, committed together with any
        // work still open.
        getZBTCH().refRestartInfo().refRestartData().setValue(getWWrk().refCurrentKey());
        perform_ZB200_COMMIT_WORK();

        StringField wTblUpd = getWWrk().refWTblUpd();

        // CA000 clears W-TBL-UPD, and only a value of Y skips the control completion.
        if (!wTblUpd.equalTo("Y") ) { //$NON-NLS-1$  
            perform_HA000_COMPLETE_CONTROL_RECORDS();
        }
    }

    /**
     * Calls the upload control program with the thread start area. Any ApplicationError is
     * processed, logged as severe, and ends the program.
     */
    protected void perform_FA000_PROCESS_CONTROL_RECORDS () {

        try {
            ProgramCIPPUPSN.invoke(getStandardParameters(), getZSBRN());
        } catch (ApplicationError exc) {
            processError(exc);

            RecordCICZMSGNFragment.MessageSeverityStringField messageSeverity = getZMSGN().refMessageSeverity();

            messageSeverity.setSeveritySevere();
            perform_ZM000_LOG_MESSAGE();
            perform_ZZ999_EXIT_PROGRAM();
        }
    }

    /**
     * The outer loop runs one unit of work at a time. The inner loop reads and processes staging
     * rows until none remain or a tender asks for a rollback or timeout, after which the outer
     * loop reopens the cursor and carries on.
     */
    protected void perform_GA000_UPLOAD_TENDERS () {

        WWrk.TempKey tempKey = getWWrk().refTempKey();
        StringField mainUploadFlgOfWWrk = tempKey.refMainUploadFlg();
        WFlags.MainUploadFlgStringField mainUploadFlgOfWFlags = getWFlags().refMainUploadFlg();

        // The current pass goes into TempKey, so every current key and restart value built in this
        // pass records it.
        mainUploadFlgOfWWrk.setValue(mainUploadFlgOfWFlags);

        RecordCICZBTCHFragment.MoreToProcessFlgStringField moreToProcessFlg = getZBTCH().refMoreToProcessFlg();

        moreToProcessFlg.setMoreToProcess();

        while (!moreToProcessFlg.isNoMoreToProcess()) {
            WFlags.SMainStatusFlgStringField sMainStatusFlg = getWFlags().refSMainStatusFlg();

            // Resetting the cursor state to init makes the next perform_GB000_GET_NEXT_ROW reopen
            // the staging cursor after a rollback or timeout closed it.
            sMainStatusFlg.setSMainInit();
            RecordCICZBTCHFragment.TransactionFlgStringField transactionFlg = getZBTCH().refTransactionFlg();

            transactionFlg.setReadyToWork();

            YesNoStringField trcStdoutSw = getZSTAT().refTrcStdoutSw();

            while (!moreToProcessFlg.isNoMoreToProcess() && !transactionFlg.isReadyToRollback() &&
                    !transactionFlg.isReadyToTimeout()) {
                perform_GB000_GET_NEXT_ROW();
                if (sMainStatusFlg.isSMainMore()) {
                    SMain.SMainOutData sMainOutData = getSMain().refSMainOutData();

                    // Copies the external ids into TempKey by field name. The raw TempKey is then
                    // the current key used for skipping, restart and commits.
                    sMainOutData.moveCorresponding(null, tempKey, null);

                    StringField currentKey = getWWrk().refCurrentKey();
                    StringField tempKeyR = getWWrk().refTempKeyR();

                    currentKey.setValue(tempKeyR);

                    StringField skipKey = getWWrk().refSkipKey();

                    // The skip key holds the key of a tender that failed with a severe error. A
                    // row that matches it is not processed again, but its restart data is still
                    // committed.
                    if (currentKey.equalTo(skipKey)) {
                        /**
                         * The current record matches the skip key, so it is skipped,
                         * but the restart info must still be updated and committed.
                         */
                        if (trcStdoutSw.isSwYes()) {
                            Displayer displayer = createDisplayer();

                            displayer.addInput(LITERAL_Current_record_skipped_);
                            displayer.display();
                        }

                        // The skip key is blanked so that it applies to one row only.
                        skipKey.setToSpaces();

                        sMainOutData.moveCorresponding(null, tempKey, null);
                        // Committing the skipped row's key makes a restart resume after this row.
                        getZBTCH().refRestartInfo().refRestartData().setValue(tempKeyR);

                        perform_ZB200_COMMIT_WORK();
                        if (trcStdoutSw.isSwYes()) {
                            Displayer displayer = createDisplayer();

                            displayer.addInput(LITERAL_COMMIT_OK_);
                            displayer.display();
                        }

                        perform_ZB500_CHECK_TIMEOUT();

                        // Goes on to the next row without the date check or any processing.
                        continue;
                    }

                    StringField accountingDt = sMainOutData.refAccountingDt();
                    StringField processDt = getZSTAT().refProcessDttm().refProcessDt();

                    // The dates are compared as strings. A tender dated after the process date is
                    // not processed and its staging row stays pending for a later run.
                    if (accountingDt.lessThanOrEqualTo(processDt)) {
                        perform_GC000_MAIN_STAGE_UP();
                    }
                } else {
                    // The staging cursor reached its end and perform_GB000_GET_NEXT_ROW has
                    // already closed it, so both loops finish.
                    moreToProcessFlg.setNoMoreToProcess();
                }
            }

            // A severe tender failure set ready-to-rollback. The work since the last commit is
            // rolled back, and the local cursors are released so the outer loop opens a fresh
            // cursor.
            if (transactionFlg.isReadyToRollback()) {
                if (trcStdoutSw.isSwYes()) {
                    Displayer displayer = createDisplayer();

                    displayer.addInput(LITERAL_ROLLBACK_);
                    displayer.display();
                }

                perform_ZB300_ROLLBACK_WORK();
                if (trcStdoutSw.isSwYes()) {
                    Displayer displayer = createDisplayer();

                    displayer.addInput(LITERAL_ROLLBACK_OK_);
                    displayer.display();
                }

                perform_ZI000_RELEASE_LOCAL_CURSORS();
                
            } else if (transactionFlg.isReadyToTimeout()) {
                if (trcStdoutSw.isSwYes()) {
                    Displayer displayer = createDisplayer();

                    displayer.addInput(LITERAL_TIMEOUT_);
                    displayer.display();
                }

                perform_ZC000_CLOSE_LOCAL_CURSORS();
                if (trcStdoutSw.isSwYes()) {
                    Displayer displayer = createDisplayer();

                    displayer.addInput(LITERAL_TIMEOUT_OK_);
                    displayer.display();
                }
            }
        }
    }

    /**
     * Returns the next staging row in SMainOutData. On the first call of a unit of work it opens
     * the cursor for the current pass; on the end code it closes that cursor and sets the S-MAIN
     * state to no more.
     */
    protected void perform_GB000_GET_NEXT_ROW () {

        RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
        RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
        StringField currSqlName = getWWrk().refCurrSqlName();
        StringField errSection = getZSQLN().refMsgInfo().refErrSection();
        StringField sqlNameOfZsqln = sqlInfo.refSqlName();
        WFlags.SMainStatusFlgStringField sMainStatusFlg = getWFlags().refSMainStatusFlg();

        // Only the opening call picks a statement by pass. Later calls reuse the name kept in
        // CURR-SQL-NAME.
        if (sMainStatusFlg.isSMainInit()) {
            SStg1.SStg1InData sStg1InData = getSStg1().refSStg1InData();
            StringField acctIdHighOfWHlKey = getBSAB().refWHlKey().refAcctIdHigh();
            StringField acctIdLowOfWHlKey = getBSAB().refWHlKey().refAcctIdLow();
            WFlags.MainUploadFlgStringField mainUploadFlg = getWFlags().refMainUploadFlg();

            if (mainUploadFlg.isMainUploadAcct()) {
                FieldCICPPTS8 payTndStgStFlgOfSStg1 = sStg1InData.refPayTndStgStFlg();

                // Only pending tenders are read, and only those in deposit controls that are in
                // progress.
                payTndStgStFlgOfSStg1.setPayTndStgStPending();

                StringField custIdLow = sStg1InData.refCustIdLow();

                // The customer id range comes from this thread's account key range, because the
                // account pass matches CUST_ID directly to ACCT_ID.
                custIdLow.setValue(acctIdLowOfWHlKey);

                StringField custIdHigh = sStg1InData.refCustIdHigh();

                custIdHigh.setValue(acctIdHighOfWHlKey);

                FieldCICPDCS8 depCtlStgStFlgOfSStg1 = sStg1InData.refDepCtlStgStFlg();

                depCtlStgStFlgOfSStg1.setDepCtlStgStInprogress();
                sqlAction.setActionOpen();

                StringField sqlNameOfSStg1 = getSStg1().refSqlName();

                // The statement name goes both into ZSQLN for this call and into CURR-SQL-NAME for
                // the fetch and close calls that follow.
                sqlNameOfZsqln.setValue(sqlNameOfSStg1);
                currSqlName.setValue(sqlNameOfSStg1);
                perform_ZS000_EXEC_SQL();
                if (sqlRtncd.isRtncdOk()) {
                    sMainStatusFlg.setSMainMore();
                } else {
                    errSection.setValue("GB000 STAGE 1 OPEN"); //$NON-NLS-1$
                    // A failed open reports the section name through the common SQL error
                    // subprogram.
                    perform_ZZ000_SQL_ERROR();
                }
            } else if (mainUploadFlg.isMainUploadOldAcct()) {
                // The old-account pass binds the same thread range, but the cursor applies it to
                // the SA's ACCT_ID, not to the tender's CUST_ID.
                SStg2.SStg2InData sStg2InData = getSStg2().refSStg2InData();
                FieldCICPPTS8 payTndStgStFlgOfSStg2 = sStg2InData.refPayTndStgStFlg();

                payTndStgStFlgOfSStg2.setPayTndStgStPending();

                StringField acctIdLowOfSStg2 = sStg2InData.refAcctIdLow();

                acctIdLowOfSStg2.setValue(acctIdLowOfWHlKey);

                StringField acctIdHighOfSStg2 = sStg2InData.refAcctIdHigh();

                acctIdHighOfSStg2.setValue(acctIdHighOfWHlKey);

                FieldCICPDCS8 depCtlStgStFlgOfSStg2 = sStg2InData.refDepCtlStgStFlg();

                depCtlStgStFlgOfSStg2.setDepCtlStgStInprogress();
                sqlAction.setActionOpen();

                StringField sqlNameOfSStg2 = getSStg2().refSqlName();

                sqlNameOfZsqln.setValue(sqlNameOfSStg2);
                currSqlName.setValue(sqlNameOfSStg2);
                perform_ZS000_EXEC_SQL();
                if (sqlRtncd.isRtncdOk()) {
                    sMainStatusFlg.setSMainMore();
                } else {
                    errSection.setValue("GB000 STAGE 2 OPEN"); //$NON-NLS-1$
                    perform_ZZ000_SQL_ERROR();
                }
            } else if (mainUploadFlg.isMainUploadSusAcct()) {
                // The suspense pass binds only the two status flags, because its cursor has no key
                // range.
                SStg3.SStg3InData sStg3InData = getSStg3().refSStg3InData();
                FieldCICPPTS8 payTndStgStFlgOfSStg3 = sStg3InData.refPayTndStgStFlg();

                payTndStgStFlgOfSStg3.setPayTndStgStPending();

                FieldCICPDCS8 depCtlStgStFlgOfSStg3 = sStg3InData.refDepCtlStgStFlg();

                depCtlStgStFlgOfSStg3.setDepCtlStgStInprogress();
                sqlAction.setActionOpen();

                StringField sqlNameOfSStg3 = getSStg3().refSqlName();

                sqlNameOfZsqln.setValue(sqlNameOfSStg3);
                currSqlName.setValue(sqlNameOfSStg3);
                perform_ZS000_EXEC_SQL();
                if (sqlRtncd.isRtncdOk()) {
                    sMainStatusFlg.setSMainMore();
                } else {
                    errSection.setValue("GB000 OPEN"); //$NON-NLS-1$
                    perform_ZZ000_SQL_ERROR();
                }
            }
        }

        if (sMainStatusFlg.isSMainMore()) {
            SMain.SMainOutData sMainOutData = getSMain().refSMainOutData();
           
            // The output area is cleared before each fetch so that no value from the previous row
            // carries over.
            sMainOutData.initialize();

            sqlAction.setActionFetch();
            sqlNameOfZsqln.setValue(currSqlName);
            perform_ZS000_EXEC_SQL();
            if (!sqlRtncd.isRtncdOk()) {
                // The end code moves the state to no more, and the close block below runs in this
                // same call.
                if (sqlRtncd.isRtncdEnd()) {
                    sMainStatusFlg.setSMainNoMore();
                } else {
                    errSection.setValue("GB000 FETCH"); //$NON-NLS-1$
                    perform_ZZ000_SQL_ERROR();
                }
            }
        }

        if (sMainStatusFlg.isSMainNoMore()) {
            sqlAction.setActionClose();
            sqlNameOfZsqln.setValue(currSqlName);
            perform_ZS000_EXEC_SQL();
            if (!sqlRtncd.isRtncdOk()) {
                errSection.setValue("GB000 DISCONNECT"); //$NON-NLS-1$
                perform_ZZ000_SQL_ERROR();
            }

            // Clearing the name after the close means the next pass opens its own cursor.
            currSqlName.initialize();
        }
    }

  protected static final StringLiteral LITERAL_EXT_BATCH_ID_ = Literal.newString("EXT-BATCH-ID :     ");
  protected static final StringLiteral LITERAL_EXT_SOURCE_ID_ = Literal.newString("EXT-SOURCE-ID :    ");
  protected static final StringLiteral LITERAL_EXT_TRANSMIT_ID_ = Literal.newString("EXT-TRANSMIT-ID :  ");
  protected static final StringLiteral LITERAL_EXT_REFERENCE_ID_ = Literal.newString("EXT-REFERENCE-ID : ");

  //Program Sections
  protected void perform_GC000_MAIN_STAGE_UP() {
    // Uploads one staging row. It sets the tender's account and currency, checks them against the
    // deposit currency, collects and validates the payments, and creates the records. On success
    // it copies characteristics, completes the staging row and may commit; on error it writes an
    // exception, marks the row in error, and may roll back.
    StringField ext_source_id_S;
    StringField wWrk_acct_id_C;
    StringField wWrk_suspense_sa_id_C;
    StringField ext_batch_id_S;
    StringField ext_transmit_id_S;
    StringField ext_reference_id_S;
    StringField wWrk_current_key_C;
    StringField wWrk_currency_cd_C;
    NumberField messageCatNbrOfWLit;
    NumberField messageCatNbrOfZmsgn;
    NumberField wWrkPayInfoCnt_C;
    RecordCICZMSGNFragment.ParmGroup zMsgnParmGroup;
    YesNoStringField sw;
    NumberField errorCnt_C;
    NumberField nonSevereErrCnt;
    NumberField tempProcCnt;
    NumberField totProcNonSevereCnt;
    NumberField maxRollbackCnt;
    NumberField parmCount;
    NumberField maxToCommit;
    RecordCICZBTCHFragment.RestartInfo.RestartDataStringField restartDataStringField_C;
    StringField messageParm;
    StringField acctIdOfSSusacct;
    StringField currencyCdOfSSusacct;
    StringField currencyCdD;
    StringField wWrk_skip_key_C;
    StringField suspenseSaId_S;
    StringField acctId_S;
    StringField currencyCd_S;
    Displayer displayer;

    SMain.SMainOutData sMain = getSMain().refSMainOutData();
    ext_source_id_S = sMain.refExtSourceId();
    ext_transmit_id_S = sMain.refExtTransmitId();
    ext_batch_id_S = sMain.refExtBatchId();
    ext_reference_id_S = sMain.refExtReferenceId();
    sw = getZSTAT().refTrcStdoutSw();
    // With the trace switch on, the four external ids of the tender are displayed before
    // processing.
    if (sw.isSwYes()) {
      displayer = createDisplayer();
      displayer.addInput(LITERAL_EXT_SOURCE_ID_);
      displayer.addInput(ext_source_id_S);
      displayer.display();
      displayer = createDisplayer();
      displayer.addInput(LITERAL_EXT_TRANSMIT_ID_);
      displayer.addInput(ext_transmit_id_S);
      displayer.display();
      displayer = createDisplayer();
      displayer.addInput(LITERAL_EXT_BATCH_ID_);
      displayer.addInput(ext_batch_id_S);
      displayer.display();
      displayer = createDisplayer();
      displayer.addInput(LITERAL_EXT_REFERENCE_ID_);
      displayer.addInput(ext_reference_id_S);
      displayer.display();
    }
    WWrk.TempData wWrkTempData = getWWrk().refTempData();
    wWrk_acct_id_C = wWrkTempData.refAcctId();
    wWrk_currency_cd_C = wWrkTempData.refCurrencyCd();
    wWrk_suspense_sa_id_C = wWrkTempData.refSuspenseSaId();
    WFlags.MainUploadFlgStringField mainUploadFlg = getWFlags().refMainUploadFlg();
    // In the account passes the account and currency come from the cursor row. The suspense SA is
    // blanked, so the next suspense-pass row reads its SA again.
    if (mainUploadFlg.isMainUploadAcct() || mainUploadFlg.isMainUploadOldAcct()) {
      acctId_S = sMain.refAcctId();
      wWrk_acct_id_C.setValue(acctId_S);
      currencyCd_S = sMain.refCurrencyCd();
      wWrk_currency_cd_C.setValue(currencyCd_S);
      wWrk_suspense_sa_id_C.setToSpaces();
    } else {
      suspenseSaId_S = sMain.refSuspenseSaId();
      // Suspense account data is only read again when the suspense SA changes
      if (!suspenseSaId_S.equalTo(wWrk_suspense_sa_id_C)) {
        wWrk_suspense_sa_id_C.setValue(suspenseSaId_S);
        // The suspense SA must exist, because perform_GC100_GET_SUSPENSE_ACCT_DATA treats
        // not-found as an SQL error. Its account and currency become the tender's TempData.
        perform_GC100_GET_SUSPENSE_ACCT_DATA();
        SSusacct.SSusacctOutData sSusacctOut = getSSusacct().refSSusacctOutData();
        acctIdOfSSusacct = sSusacctOut.refAcctId();
        wWrk_acct_id_C.setValue(acctIdOfSSusacct);
        currencyCdOfSSusacct = sSusacctOut.refCurrencyCd();
        wWrk_currency_cd_C.setValue(currencyCdOfSSusacct);
      }
    }
    RecordCICZMSGNFragment.MessageSeverityStringField messageSeverity = getZMSGN().refMessageSeverity();
    RecordCICZSTATFragment.ProgramStatusStringField programStatus = getZSTAT().refProgramStatus();
    currencyCdD = sMain.refCurrencyCdD();
    // The tender's currency must equal the deposit control currency. A mismatch sets an error with
    // the four external ids as parameters, and processing then goes to the error path below.
    if (!(wWrk_currency_cd_C.equalTo(currencyCdD))) {
      programStatus.setStatusError();
      messageSeverity.setSeverityError();
      getSubSystemMessageNumber().setUplbCurrencyNotMatch();
      messageCatNbrOfWLit = getWLit().refMessageCatNbr();
      messageCatNbrOfZmsgn = getZMSGN().refMessageCatNbr();
      messageCatNbrOfZmsgn.setValue(messageCatNbrOfWLit);
      zMsgnParmGroup = getZMSGN().refParmGroup();
      parmCount = zMsgnParmGroup.refParmCount();
      parmCount.setValue(4L);
      ArrayField<RecordCICZMSGNFragment.ParmGroup.ParmColl> parmColl = zMsgnParmGroup.refParmColl();
      messageParm = ((RecordCICZMSGNFragment.ParmGroup.ParmColl)parmColl.get(1)).refMessageParm();
      messageParm.setValue(ext_source_id_S);
      messageParm = ((RecordCICZMSGNFragment.ParmGroup.ParmColl)parmColl.get(2)).refMessageParm();
      messageParm.setValue(ext_transmit_id_S);
      messageParm = ((RecordCICZMSGNFragment.ParmGroup.ParmColl)parmColl.get(3)).refMessageParm();
      messageParm.setValue(ext_batch_id_S);
      messageParm = ((RecordCICZMSGNFragment.ParmGroup.ParmColl)parmColl.get(4)).refMessageParm();
      messageParm.setValue(ext_reference_id_S);
    }
    WWrk.PayColl wWrkPayColl = getWWrk().refPayColl();
    // Clearing PayColl also clears the cached suspense SA in it, so
    // perform_GC240_GET_SUSPENSE_ACCT_ID reads the suspense account again for this tender.
    wWrkPayColl.initialize();
    wWrkPayInfoCnt_C = wWrkPayColl.refPayInfoCnt();
    wWrkPayInfoCnt_C.setToZero();
    // Payments are only collected when the currency check passed.
    if (programStatus.isStatusOk()) {
      perform_GC200_GET_PAYMENT_STG_DATA();
    }
    if (programStatus.isStatusOk()) {
      // Records are only created when every payment row passed.
      perform_GC300_CREATE_PAY_EVENT();
    }
    maxToCommit = getWLit().refMaxToCommit();
    nonSevereErrCnt = getZBTCH().refNonSevereErrCnt();
    tempProcCnt = getZBTCH().refTempProcCnt();
    totProcNonSevereCnt = getZBTCH().refTotProcNonSevereCnt();
    restartDataStringField_C = getZBTCH().refRestartInfo().refRestartData();
    wWrk_current_key_C = getWWrk().refCurrentKey();
    // Any status other than error counts as success here.
    if (!programStatus.isStatusError()) {
      SGptChr.SGptChrInData sChrIn = getSGPTCHR().refSGptChrInData();
      sChrIn.initialize();
      WFlags.SGptChrStatusFlgStringField chrStatusFlg = getWFlags().refSGptChrStatusFlg();
      // The characteristic cursor starts in init state, so the first
      // perform_XQ010_GET_PAY_TNDR_CHAR opens it for this tender's ids.
      chrStatusFlg.setSGptChrInit();
      StringField extSourceIdOfSMain = sMain.refExtSourceId();
      sChrIn.refExtSourceId().setValue(extSourceIdOfSMain);
      sChrIn.refExtTransmitId().setValue(sMain.refExtTransmitId());
      sChrIn.refExtBatchId().setValue(sMain.refExtBatchId());
      sChrIn.refExtReferenceId().setValue(sMain.refExtReferenceId());
      // The first fetch. Each loop pass handles one row and then fetches the next, and the loop
      // ends once perform_XQ010 reports no more and has closed the cursor.
      perform_XQ010_GET_PAY_TNDR_CHAR();
      while (!chrStatusFlg.isSGptChrNoMore()) {
        getTCHER().initialize();
        getTCHET().initialize();
        SGptChr.SGptChrOutData sChrOut = getSGPTCHR().refSGptChrOutData();
        getTCHET().refCharTypeCd().setValue(sChrOut.refCharTypeCd());
        // Checks that this characteristic type exists for the payment entity. Only a row status of
        // ok leads to the type read and the insert.
        getTCHET().refCharEntityFlg().setCharEntityFlgPay();
        getTCHER().refRowActionFlg().setRowActionExists();
        perform_XC010_CHAR_ENTITY_ROW_MAIN();
        if (getTCHER().refRowMaintStatFlg().isRowMaintStatOk()) {
          getTCHTR().initialize();
          getTCHTT().initialize();
          getTCHTT().refCharTypeCd().setValue(getSGPTCHR().refSGptChrOutData().refCharTypeCd());
          getTCHTR().refRowActionFlg().setRowActionRead();
          // The type must exist. perform_XC020_CHAR_TYPE_ROW_MAINT ends the program if the read
          // sets an error.
          getTCHTR().refMustExistSw().setMustExistYes();
          perform_XC020_CHAR_TYPE_ROW_MAINT();
          // Only ad hoc characteristic types can be copied onto the pay event
          if (!(getTCHTT().refCharTypeFlg().isCharTypeAdh())) {
            // A type that is not ad hoc cannot be stored as an ad hoc value. The message names the
            // type and the tender's four ids, and the whole run then ends.
            RecordCICZMSGNFragment.ParmGroup charParmGroup = getZMSGN().refParmGroup();
            parmCount = charParmGroup.refParmCount();
            ArrayField<RecordCICZMSGNFragment.ParmGroup.ParmColl> charParmColl = charParmGroup.refParmColl();
            parmCount.setValue(6L);
            messageParm = ((RecordCICZMSGNFragment.ParmGroup.ParmColl)charParmColl.get(1)).refMessageParm();
            messageParm.setValue("CM_PAYEVT_CHR_TYP_CD");
            ((RecordCICZMSGNFragment.ParmGroup.ParmColl)charParmColl.get(1)).refMsgParmTypFlg().setMsgParmTypeFld();
            messageParm = ((RecordCICZMSGNFragment.ParmGroup.ParmColl)charParmColl.get(2)).refMessageParm();
            messageParm.setValue(getSGPTCHR().refSGptChrOutData().refCharTypeCd());
            messageParm = ((RecordCICZMSGNFragment.ParmGroup.ParmColl)charParmColl.get(3)).refMessageParm();
            messageParm.setValue(getSGPTCHR().refSGptChrInData().refExtSourceId());
            messageParm = ((RecordCICZMSGNFragment.ParmGroup.ParmColl)charParmColl.get(4)).refMessageParm();
            messageParm.setValue(getSGPTCHR().refSGptChrInData().refExtTransmitId());
            messageParm = ((RecordCICZMSGNFragment.ParmGroup.ParmColl)charParmColl.get(5)).refMessageParm();
            messageParm.setValue(getSGPTCHR().refSGptChrInData().refExtBatchId());
            messageParm = ((RecordCICZMSGNFragment.ParmGroup.ParmColl)charParmColl.get(6)).refMessageParm();
            messageParm.setValue(getSGPTCHR().refSGptChrInData().refExtReferenceId());
            perform_ZM000_LOG_MESSAGE();
            perform_ZZ999_EXIT_PROGRAM();
          }
          // The pay event id is taken from the tender input area, which
          // perform_GC300_CREATE_PAY_EVENT set from the new pay event.
          getIPEVTCH().refIPevtChInData().refPayEventId().setValue(getPTNDA().refInputWrk().refPayEventId());
          getIPEVTCH().refIPevtChInData().refCharTypeCd().setValue(getSGPTCHR().refSGptChrOutData().refCharTypeCd());
          getIPEVTCH().refIPevtChInData().refAdhocCharVal().setValue(getSGPTCHR().refSGptChrOutData().refAdhocCharVal());
          getIPEVTCH().refIPevtChInData().refSeqNum().setValue(getSGPTCHR().refSGptChrOutData().refSeqNum());
          // Inserts the characteristic row directly into CI_PAY_EVT_CHAR with the staged sequence
          // number.
          perform_XQ020_INS_PAY_EVT_CHR();
        }
        perform_XQ010_GET_PAY_TNDR_CHAR();
      }
      // Marks the staging row complete and records the new tender id, in the same unit of work as
      // the created records.
      perform_GC500_COMPLETE_PAY_TENDER_STG();
      try {
        // The literal parameter, here "4 CIPPUPLB", identifies which counter overflowed.
        tempProcCnt.increment();
      }
      catch (MathOverflowException exc2) {
        getSubSystemMessageNumber().setCommComputeOverflow();
        logAndThrowError(
          new ProgramMessageParameter[] {new ProgramMessageParameter("4 CIPPUPLB")}
        );
      }
      try {
        // The commit threshold counts successful tenders plus non-severe failures. For example, 95
        // processed and 5 non-severe errors reach the default 100 and cause a commit.
        totProcNonSevereCnt.setValue(nonSevereErrCnt.add(tempProcCnt));
      }
      catch (MathOverflowException exc) {
        getSubSystemMessageNumber().setCommComputeOverflow();
        logAndThrowError(
          new ProgramMessageParameter[] {new ProgramMessageParameter("3 CIPPUPLB")}
        );
      }
      if (totProcNonSevereCnt.greaterThanOrEqualTo(maxToCommit)) {
        // The restart data is set to this tender's key before the commit, so a restart resumes
        // after it. A timeout check follows every commit.
        restartDataStringField_C.setValue(wWrk_current_key_C);
        perform_ZB200_COMMIT_WORK();
        perform_ZB500_CHECK_TIMEOUT();
      }
    } else {
      // Error path. The current message in ZMSGN is written to the exception row before it is
      // cleared.
      errorCnt_C = getZBTCH().refErrorCnt();
      maxRollbackCnt = getWLit().refMaxRollbackCnt();
      // When this tender fails and the error count has already reached the rollback limit, the run
      // stops with a severe message.
      if (errorCnt_C.greaterThanOrEqualTo(maxRollbackCnt)) {
        perform_ZM100_CLEAR_MESSAGE();
        getSubSystemMessageNumber().setMaxRollbackReached();
        logAndThrowSevere(
          new ProgramMessageParameter[] {}
        );
      }
      // A severe error rolls back everything since the last commit, because part of the tender may
      // already have been created.
      if (messageSeverity.isSeveritySevere()) {
        if (sw.isSwYes()) {
          displayer = createDisplayer();
          displayer.addInput(LITERAL_ROLLBACK_);
          displayer.display();
        }
        // The processed and non-severe counts are zeroed because the work they counted was rolled
        // back.
        tempProcCnt.setToZero();
        nonSevereErrCnt.setToZero();
        // The rollback comes before the exception row and the error status, so those two writes
        // survive in the commit that follows.
        perform_ZB310_ROLLBACK_TRANSACTION();
        if (sw.isSwYes()) {
          displayer = createDisplayer();
          displayer.addInput(LITERAL_ROLLBACK_OK_);
          displayer.display();
        }
        try {
          errorCnt_C.increment();
        }
        catch (MathOverflowException exc1) {
          getSubSystemMessageNumber().setCommComputeOverflow();
          logAndThrowError(
            new ProgramMessageParameter[] {new ProgramMessageParameter("1 CIPPUPLB")}
          );
        }
        wWrk_skip_key_C = getWWrk().refSkipKey();
        // The failed row's key becomes the skip key, so if the reopened cursor returns the row
        // again, it is passed over.
        wWrk_skip_key_C.setValue(wWrk_current_key_C);
        // The exception row is built from the message still in ZMSGN, so ZM100 may only clear it
        // after this.
        perform_GC600_CREATE_EXCP_SUP();
        perform_GC700_STATUS_ERROR_SUP();
        perform_ZB200_COMMIT_WORK();
        perform_ZM100_CLEAR_MESSAGE();
        RecordCICZBTCHFragment.TransactionFlgStringField transactionFlg = getZBTCH().refTransactionFlg();
        // Ready-to-rollback stops the read loop in perform_GA000_UPLOAD_TENDERS, which then rolls
        // back and releases the cursors.
        transactionFlg.setReadyToRollback();
      } else {
        // A non-severe error, such as the currency or amount checks, is recorded without a
        // rollback. Nothing was created before those checks failed.
        perform_GC600_CREATE_EXCP_SUP();
        perform_GC700_STATUS_ERROR_SUP();
        perform_ZM100_CLEAR_MESSAGE();
        try {
          // A non-severe error counts toward the commit threshold just as a success does.
          nonSevereErrCnt.increment();
        }
        catch (MathOverflowException exc) {
          getSubSystemMessageNumber().setCommComputeOverflow();
          logAndThrowError(
            new ProgramMessageParameter[] {new ProgramMessageParameter("2 CIPPUPLB")}
          );
        }
        try {
          totProcNonSevereCnt.setValue(nonSevereErrCnt.add(tempProcCnt));
        }
        catch (MathOverflowException exc) {
          getSubSystemMessageNumber().setCommComputeOverflow();
          logAndThrowError(
            new ProgramMessageParameter[] {new ProgramMessageParameter("3 CIPPUPLB")}
          );
        }
        if (totProcNonSevereCnt.greaterThanOrEqualTo(maxToCommit)) {
          restartDataStringField_C.setValue(wWrk_current_key_C);
          perform_ZB200_COMMIT_WORK();
          perform_ZB500_CHECK_TIMEOUT();
        }
      }
    }
  }
  /**
   * Looks up the account and currency of the suspense SA named in the current staging row. A
   * not-found result is reported as an SQL error because it is not accepted.
   */
  protected void perform_GC100_GET_SUSPENSE_ACCT_DATA() {
    StringField sa_id_LV;
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction;
    StringField sqlNameOfSSusacct;
    StringField sqlName;
    StringField errSection;
    StringField suspense_sa_id_L;
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd;

    sa_id_LV = getSSusacct().refSSusacctInData().refSaId();
    suspense_sa_id_L = getSMain().refSMainOutData().refSuspenseSaId();
    sa_id_LV.setValue(suspense_sa_id_L);
    SSusacct.SSusacctOutData sSusacctOut = getSSusacct().refSSusacctOutData();
    // The output is cleared so that only values from this select are used.
    sSusacctOut.initialize();
    RecordCICZSQLNFragment.SqlInfo zSqlInfo = getZSQLN().refSqlInfo();
    sqlAction = zSqlInfo.refSqlAction();
    sqlAction.setActionSelect();
    sqlNameOfSSusacct = getSSusacct().refSqlName();
    sqlName = zSqlInfo.refSqlName();
    sqlName.setValue(sqlNameOfSSusacct);
    perform_ZS000_EXEC_SQL();
    sqlRtncd = zSqlInfo.refSqlRtncd();
    errSection = getZSQLN().refMsgInfo().refErrSection();
    if (!(sqlRtncd.isRtncdOk())) {
      errSection.setValue("GC100 SELECT");
      perform_ZZ000_SQL_ERROR();
    }
  }

    /*
     * GC200-GET-PAYMENT-STG-DATA Retrieve payments and total their amounts.
     */
    protected void perform_GC200_GET_PAYMENT_STG_DATA() {
        // Collects every staged payment of the current tender into PayColl, finds each payment's
        // account, and checks currencies and the payment total. It sets an error in ZSTAT with the
        // message parameters ready when a check fails.
        NumberField totPayAmt = getWWrk().refTotPayAmt();
        totPayAmt.setToZero();
        WFlags.SPaysStatusFlgStringField sPaysStatusFlg = getWFlags().refSPaysStatusFlg();
        // The cursor starts in init, so the first call opens it with the tender's ids and fetches
        // the first row.
        sPaysStatusFlg.setSPaysInit();

        // Priming fetch. With no payment rows the cursor is already closed and the loop below does
        // not run.
        perform_GC210_GET_NEXT_PAYS_ROW();

        /*
         * Reference working storage data.
         */
        SMain.SMainOutData sMainOutData = getSMain().refSMainOutData();
        SPays.SPaysOutData sPaysOutData = getSPays().refSPaysOutData();
        WWrk.PayColl payColl = getWWrk().refPayColl();
        RecordCICZMSGNFragment.ParmGroup parmGroup = getZMSGN().refParmGroup();
        ArrayField<RecordCICZMSGNFragment.ParmGroup.ParmColl> parmColl = parmGroup.refParmColl();
        ArrayField<WWrk.PayColl.PayInfo> payInfo = payColl.refPayInfo();
        NumberField messageCatNbrOfWLit = getWLit().refMessageCatNbr();
        NumberField messageCatNbrOfZmsgn = getZMSGN().refMessageCatNbr();
        NumberField parmCount = parmGroup.refParmCount();
        NumberField payInfoCnt = payColl.refPayInfoCnt();
        RecordCICZMSGNFragment.MessageSeverityStringField messageSeverity = getZMSGN().refMessageSeverity();
        RecordCICZSTATFragment.ProgramStatusStringField programStatus = getZSTAT().refProgramStatus();

        StringField extBatchId = sMainOutData.refExtBatchId();
        StringField extReferenceId = sMainOutData.refExtReferenceId();
        StringField extSourceId = sMainOutData.refExtSourceId();
        StringField extTransmitId = sMainOutData.refExtTransmitId();

        /*
         * For each payment, store payment details in working storage, find suspense
         * account or account id, and accumulate payment amount.
         */
        while (!sPaysStatusFlg.isSPaysNoMore() && !programStatus.isStatusError()) {
            // The count is raised first, so the entries are numbered from 1.
            payInfoCnt.setValue(payInfoCnt.add(1L));

            NumberField payAmt = sPaysOutData.refPayAmt();
            payInfo.get(payInfoCnt).refPayAmt().setValue(payAmt);

            StringField matchTypeCd = sPaysOutData.refMatchTypeCd();
            payInfo.get(payInfoCnt).refMatchTypeCd().setValue(matchTypeCd);

            StringField matchVal = sPaysOutData.refMatchVal();
            payInfo.get(payInfoCnt).refMatchVal().setValue(matchVal);
            // The suspense switch starts at No and is set to Yes only when perform_GC240 falls
            // back to a suspense SA in the suspense pass.
            payInfo.get(payInfoCnt).refSuspenseSw().setSwNo();
            // Every payment amount is added, including rows that fail later.
            totPayAmt.setValue(totPayAmt.add(payAmt));

            StringField vcData = getCLSD().refZclsd().refVcData();
            vcData.initialize();

            StringField custId = sPaysOutData.refCustId();
            vcData.setValue(custId);

            RecordCICZCLSDFragment.Zclsd.OptionLenNumberField optionLen = getCLSD().refZclsd().refOptionLen();
            optionLen.setOptionLong();

            // The length subprogram sets VC-LEN to the used length of the customer id.
            SubprogramCICZCLSN.invoke(this);

            // A customer id longer than the account id column cannot be looked up directly.
            NumberField vcLen = getCLSD().refZclsd().refVcLen();
            // For example, a 12-character customer id goes straight to the duplicate and
            // old-account checks, while an id of 10 characters or fewer is tried as an account id
            // first.
            if (vcLen.greaterThan(10L)) {
                payInfo.get(payInfoCnt).refAcctId().setToSpaces();
            } else {
                // Get account id for the payment.

                perform_GC220_GET_ACCT_ID();
            }

            // No account matched, so the customer id is tried as an old account id.
            if (payInfo.get(payInfoCnt).refAcctId().isSpaces()) {
                perform_GC250_COUNT_DUP_OLD_ACCT();

                StringField cntx = getSCntoacct().refSCntoacctOutData().refCntx();
                // An old account id held on more than one account is ambiguous. The tender fails
                // with the four ids and the customer id as parameters.
                if (!cntx.isSpaces()) {
                    programStatus.setStatusError();
                    messageSeverity.setSeverityError();
                    getSubSystemMessageNumber().setUplbDupOldAcctIdPay();
                    messageCatNbrOfZmsgn.setValue(messageCatNbrOfWLit);
                    parmCount.setValue(5L);
                    parmColl.get(1).refMessageParm().setValue(extSourceId);
                    parmColl.get(2).refMessageParm().setValue(extTransmitId);
                    parmColl.get(3).refMessageParm().setValue(extBatchId);
                    parmColl.get(4).refMessageParm().setValue(extReferenceId);
                    parmColl.get(5).refMessageParm().setValue(custId);
                } else {
                    // Only a unique old account id is looked up. A match fills the entry's account
                    // and currency.
                    perform_GC230_GET_OLD_ACCT_ID();
                }
            }

            if (programStatus.isStatusOk()) {
                if (payInfo.get(payInfoCnt).refAcctId().isSpaces()) {
                    // With no account found, the tender's own account is used in the account
                    // passes and the suspense SA in the suspense pass.
                    perform_GC240_GET_SUSPENSE_ACCT_ID();
                }

                // Each payment's account currency must equal the deposit control currency. The
                // next row is still fetched after a mismatch.
                if (!payInfo.get(payInfoCnt).refCurrencyCd().equalTo(sMainOutData.refCurrencyCdD())) {
                    programStatus.setStatusError();
                    messageSeverity.setSeverityError();
                    getSubSystemMessageNumber().setUplbCurrencyNotMatch();
                    messageCatNbrOfZmsgn.setValue(messageCatNbrOfWLit);
                    parmCount.setValue(4L);
                    parmColl.get(1).refMessageParm().setValue(extSourceId);
                    parmColl.get(2).refMessageParm().setValue(extTransmitId);
                    parmColl.get(3).refMessageParm().setValue(extBatchId);
                    parmColl.get(4).refMessageParm().setValue(extReferenceId);
                }

                // Get next payment row

                perform_GC210_GET_NEXT_PAYS_ROW();
            }
        }

        // Flag an error if the sum of payment amounts does not equal the tender amount.

        if (programStatus.isStatusOk()) {
            NumberField tenderAmt = sMainOutData.refTenderAmt();

            // A tender with no payment rows becomes one payment for the whole tender amount on the
            // tender's account.
            if (payInfoCnt.equalTo(0L)) {
                payInfoCnt.setValue(payInfoCnt.add(1L));

                payInfo.get(payInfoCnt).refPayAmt().setValue(tenderAmt);

                // Move temp account data

                StringField acctId = getWWrk().refTempData().refAcctId();
                payInfo.get(payInfoCnt).refAcctId().setValue(acctId);
                payInfo.get(payInfoCnt).refMatchTypeCd().setToSpaces();
                payInfo.get(payInfoCnt).refMatchVal().setToSpaces();

                WFlags.MainUploadFlgStringField mainUploadFlg = getWFlags().refMainUploadFlg();
                if (mainUploadFlg.isMainUploadAcct() || mainUploadFlg.isMainUploadOldAcct()) {
                    payInfo.get(payInfoCnt).refSuspenseSw().setSwNo();
                } else {
                    // In the suspense pass that single payment is on the suspense SA, so it is
                    // distributed manually.
                    payInfo.get(payInfoCnt).refSuspenseSw().setSwYes();
                }
            } else {
                // The staged payments must add up to the tender. For example, 60.00 and 40.00 pass
                // a 100.00 tender, but 60.00 and 30.00 fail with the amount message.
                if (!totPayAmt.equalTo(tenderAmt)) {
                    programStatus.setStatusError();
                    messageSeverity.setSeverityError();
                    getSubSystemMessageNumber().setUplbAmtNotEqual();
                    messageCatNbrOfZmsgn.setValue(messageCatNbrOfWLit);
                    parmCount.setValue(4L);
                    parmColl.get(1).refMessageParm().setValue(extSourceId);
                    parmColl.get(2).refMessageParm().setValue(extTransmitId);
                    parmColl.get(3).refMessageParm().setValue(extBatchId);
                    parmColl.get(4).refMessageParm().setValue(extReferenceId);
                }
            }
        } else {
            // After an error, forcing no more and calling the fetch routine again only runs its
            // close block, so the payment cursor is not left open.
            sPaysStatusFlg.setSPaysNoMore();
            perform_GC210_GET_NEXT_PAYS_ROW();
        }
    }

    /*
     * GC210-GET-NEXT-PAYS-ROW Open cursor if not opened, get next row, and close
     * cursor when no more rows.
     */
    protected void perform_GC210_GET_NEXT_PAYS_ROW() {
        // Three steps per call, decided by the S-PAYS state: open in init, fetch in more, and
        // close once no more is reached, which can happen in the same call as the fetch.
        RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
        RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
        StringField errSection = getZSQLN().refMsgInfo().refErrSection();
        StringField sqlNameOfSPays = getSPays().refSqlName();
        StringField sqlNameOfZsqln = sqlInfo.refSqlName();
        WFlags.SPaysStatusFlgStringField sPaysStatusFlg = getWFlags().refSPaysStatusFlg();

        if (sPaysStatusFlg.isSPaysInit()) {
            SPays.SPaysInData sPaysInData = getSPays().refSPaysInData();
            // The input area is cleared, then filled from the current tender row.
            sPaysInData.initialize();

            SMain.SMainOutData sMainOutData = getSMain().refSMainOutData();

            StringField extSourceIdOfSMain = sMainOutData.refExtSourceId();
            StringField extSourceIdOfSPays = sPaysInData.refExtSourceId();
            extSourceIdOfSPays.setValue(extSourceIdOfSMain);

            StringField extTransmitIdOfSMain = sMainOutData.refExtTransmitId();
            StringField extTransmitIdOfSPays = sPaysInData.refExtTransmitIdVc().refValue();
            // Only the value of the varchar is set here. perform_ZS430_SETUP_SQL_S_PAYS sets its
            // length on open.
            extTransmitIdOfSPays.setValue(extTransmitIdOfSMain);

            StringField extBatchIdOfSMain = sMainOutData.refExtBatchId();
            StringField extBatchIdOfSPays = sPaysInData.refExtBatchId();
            extBatchIdOfSPays.setValue(extBatchIdOfSMain);

            StringField extReferenceIdOfSMain = sMainOutData.refExtReferenceId();
            StringField extReferenceIdOfSPays = sPaysInData.refExtReferenceId();
            extReferenceIdOfSPays.setValue(extReferenceIdOfSMain);

            // Open cursor.

            sqlAction.setActionOpen();
            sqlNameOfZsqln.setValue(sqlNameOfSPays);

            perform_ZS000_EXEC_SQL();

            if (sqlRtncd.isRtncdOk()) {
                sPaysStatusFlg.setSPaysMore();
            } else {
                errSection.setValue("GC210 OPEN");
                perform_ZZ000_SQL_ERROR();
            }
        }

        if (sPaysStatusFlg.isSPaysMore()) {
            SPays.SPaysOutData sPaysOutData = getSPays().refSPaysOutData();
            sPaysOutData.initialize();

            // Fetch data

            sqlAction.setActionFetch();
            sqlNameOfZsqln.setValue(sqlNameOfSPays);

            perform_ZS000_EXEC_SQL();

            if (!sqlRtncd.isRtncdOk()) {
                if (sqlRtncd.isRtncdEnd()) {
                    // The end code moves the state to no more, and the block below closes the
                    // cursor in this same call.
                    sPaysStatusFlg.setSPaysNoMore();
                } else {
                    errSection.setValue("GC210 FETCH");
                    perform_ZZ000_SQL_ERROR();
                }
            }
        }

        if (sPaysStatusFlg.isSPaysNoMore()) {

            // Close cursor.

            sqlAction.setActionClose();
            sqlNameOfZsqln.setValue(sqlNameOfSPays);

            perform_ZS000_EXEC_SQL();

            if (!sqlRtncd.isRtncdOk()) {
                errSection.setValue("GC210 CLOSE");
                perform_ZZ000_SQL_ERROR();
            }
        }
    }

    /*
     * GC220-GET-ACCT-ID Retrieve account data.
     */
    protected void perform_GC220_GET_ACCT_ID() {
        // Looks up the payment's customer id as an account id in CI_ACCT and fills the current
        // PayInfo entry when it is found.
        SAcct.SAcctInData sAcctInData = getSAcct().refSAcctInData();
        sAcctInData.initialize();

        StringField custIdOfSAcct = sAcctInData.refCustId();
        StringField custIdOfSPays = getSPays().refSPaysOutData().refCustId();
        // The 36-character staging id goes into a 10-character field.
        // perform_GC200_GET_PAYMENT_STG_DATA calls this only when the used length is at most 10.
        custIdOfSAcct.setValue(custIdOfSPays);

        SAcct.SAcctOutData sAcctOutData = getSAcct().refSAcctOutData();
        sAcctOutData.initialize();

        RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
        sqlAction.setActionSelect();

        StringField sqlNameOfSAcct = getSAcct().refSqlName();
        StringField sqlNameOfZsqln = sqlInfo.refSqlName();
        sqlNameOfZsqln.setValue(sqlNameOfSAcct);

        perform_ZS000_EXEC_SQL();

        RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
        // Not found is accepted. The output stays cleared and the entry's account stays blank.
        if (!sqlRtncd.isRtncdOk() && !sqlRtncd.isRtncdEnd()) {
            StringField errSection = getZSQLN().refMsgInfo().refErrSection();
            errSection.setValue("GC220 SELECT");
            perform_ZZ000_SQL_ERROR();
        }

        StringField acctId = sAcctOutData.refAcctId();
        // A blank result leaves the entry unchanged, and perform_GC200 then tries the old account.
        if (!acctId.isSpaces()) {
            WWrk.PayColl payColl = getWWrk().refPayColl();
            ArrayField<WWrk.PayColl.PayInfo> payInfo = payColl.refPayInfo();
            NumberField payInfoCnt = payColl.refPayInfoCnt();

            payInfo.get(payInfoCnt).refAcctId().setValue(acctId);
            payInfo.get(payInfoCnt).refCurrencyCd().setValue(sAcctOutData.refCurrencyCd());
        }
    }

    /*
     * GC230-GET-OLD-ACCT-ID Reads old account table.
     */
    protected void perform_GC230_GET_OLD_ACCT_ID() {
        // Looks up the account behind an old account id on CI_SA and fills the current PayInfo
        // entry when one is found.
        SOacct.SOacctInData sOacctInData = getSOacct().refSOacctInData();
        sOacctInData.initialize();

        StringField custIdOfSOacct = sOacctInData.refCustIdVc().refValue();
        StringField custIdOfSPays = getSPays().refSPaysOutData().refCustId();
        custIdOfSOacct.setValue(custIdOfSPays);

        SOacct.SOacctOutData sOacctOutData = getSOacct().refSOacctOutData();
        sOacctOutData.initialize();

        RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
        sqlAction.setActionSelect();

        StringField sqlNameOfSOacct = getSOacct().refSqlName();
        StringField sqlNameOfZsqln = sqlInfo.refSqlName();
        sqlNameOfZsqln.setValue(sqlNameOfSOacct);

        perform_ZS000_EXEC_SQL();

        RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
        // The ok, end and more codes are accepted. Only a blank account in the output decides
        // whether a match was found.
        if (!sqlRtncd.isRtncdOk() && !sqlRtncd.isRtncdEnd() && !sqlRtncd.isRtncdMore()) {
            StringField errSection = getZSQLN().refMsgInfo().refErrSection();
            errSection.setValue("GC230 SELECT");
            perform_ZZ000_SQL_ERROR();
        }

        StringField acctId = sOacctOutData.refAcctId();
        if (!acctId.isSpaces()) {
            WWrk.PayColl payColl = getWWrk().refPayColl();
            ArrayField<WWrk.PayColl.PayInfo> payInfo = payColl.refPayInfo();
            NumberField payInfoCnt = payColl.refPayInfoCnt();

            payInfo.get(payInfoCnt).refAcctId().setValue(acctId);
            payInfo.get(payInfoCnt).refCurrencyCd().setValue(sOacctOutData.refCurrencyCd());
        }
    }

    /*
     * GC240-GET-SUSPENSE-ACCT-ID Retrieve suspense account id and currency for every
     * payment that can't be matched.
     */
    protected void perform_GC240_GET_SUSPENSE_ACCT_ID() {

        // Fills the account and currency of a payment that had no match. The account passes use
        // the tender's account, and the suspense pass uses the suspense SA.
        SMain.SMainOutData sMainOutData = getSMain().refSMainOutData();

        WWrk.PayColl payColl = getWWrk().refPayColl();
        ArrayField<WWrk.PayColl.PayInfo> payInfo = payColl.refPayInfo();
        NumberField payInfoCnt = payColl.refPayInfoCnt();

        WFlags.MainUploadFlgStringField mainUploadFlg = getWFlags().refMainUploadFlg();
        if (mainUploadFlg.isMainUploadAcct() || mainUploadFlg.isMainUploadOldAcct()) {
            StringField acctIdOfSMain = sMainOutData.refAcctId();
            payInfo.get(payInfoCnt).refAcctId().setValue(acctIdOfSMain);
            payInfo.get(payInfoCnt).refCurrencyCd().setValue(sMainOutData.refCurrencyCd());
        } else {
            // Marks the payment for manual distribution to the suspense SA in
            // perform_GC300_CREATE_PAY_EVENT.
            payInfo.get(payInfoCnt).refSuspenseSw().setSwYes();

            // Check for suspense account data changes

            StringField suspenseSaIdOfSMain = sMainOutData.refSuspenseSaId();
            StringField suspenseSaIdOfWWrk = payColl.refSuspenseSaId();

            // PayColl is cleared for each tender, so the first suspense payment of a tender always
            // reads the SA. Later payments reuse the TempData values set by
            // perform_GC000_MAIN_STAGE_UP.
            if (!suspenseSaIdOfSMain.equalTo(suspenseSaIdOfWWrk)) {
                suspenseSaIdOfWWrk.setValue(suspenseSaIdOfSMain);

                perform_GC100_GET_SUSPENSE_ACCT_DATA();

                StringField acctIdOfSSusacct = getSSusacct().refSSusacctOutData().refAcctId();
                payInfo.get(payInfoCnt).refAcctId().setValue(acctIdOfSSusacct);
                payInfo.get(payInfoCnt).refCurrencyCd().setValue(getSSusacct().refSSusacctOutData().refCurrencyCd());
            } else {
                StringField acctIdOfWWrk = getWWrk().refTempData().refAcctId();
                payInfo.get(payInfoCnt).refAcctId().setValue(acctIdOfWWrk);
                payInfo.get(payInfoCnt).refCurrencyCd().setValue(getWWrk().refTempData().refCurrencyCd());
            }
        }
    }

	/*
	 * Count the old accounts mapped to the customer of the current payment row
	 */
	protected void perform_GC250_COUNT_DUP_OLD_ACCT() {
		// Run the count select for the customer id; any return code other than
		// ok, end or more is an SQL error
		SCntoacct.SCntoacctInData sCntoacctInData = getSCntoacct().refSCntoacctInData();
		// The input area is cleared and then gets the payment's customer id.
		sCntoacctInData.initialize();

		StringField custIdOfSCntoacct = sCntoacctInData.refCustIdVc().refValue();
		StringField custIdOfSPays = getSPays().refSPaysOutData().refCustId();
		custIdOfSCntoacct.setValue(custIdOfSPays);

		RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
		sqlAction.setActionSelect();

		StringField sqlNameOfSCntoacct = getSCntoacct().refSqlName();
		StringField sqlNameOfZsqln = sqlInfo.refSqlName();
		sqlNameOfZsqln.setValue(sqlNameOfSCntoacct);

		SCntoacct.SCntoacctOutData sCntoacctOutData = getSCntoacct().refSCntoacctOutData();
		// The output is cleared before the select, so when no duplicate exists CNTX stays blank.
		sCntoacctOutData.initialize();

		perform_ZS000_EXEC_SQL();

		RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
		// The ok, end and more codes are accepted, so a missing row only means no duplicate.
		if (!sqlRtncd.isRtncdOk() && !sqlRtncd.isRtncdEnd() && !sqlRtncd.isRtncdMore()) {
			StringField errSection = getZSQLN().refMsgInfo().refErrSection();
			errSection.setValue("GC250 SELECT");
			perform_ZZ000_SQL_ERROR();
		}
	}

	/*
	 * Create the Payment Event with its tender and payments
	 */
	protected void perform_GC300_CREATE_PAY_EVENT() {
		// Create the Payment Event
		getPEVTA().initialize();

		// The tender input area is reached through this reference. It stays valid after the record
		// is initialized, because initialize clears the values in place.
		RecordCICPEVTAFragment.InputWrk inputWrkOfPevta = getPEVTA().refInputWrk();
		RecordCICPTNDT inputWrkOfPtnda = getPTNDA().refInputWrk();

		SMain.SMainOutData sMainOutData = getSMain().refSMainOutData();

		StringField accountingDt = sMainOutData.refAccountingDt();
		StringField payDt = inputWrkOfPevta.refPayDt();
		// The pay event's pay date is the tender's accounting date, which
		// perform_GA000_UPLOAD_TENDERS already checked against the process date.
		payDt.setValue(accountingDt);

		WWrk.TempData tempData = getWWrk().refTempData();

		StringField acctIdOfPevta = inputWrkOfPevta.refAcctId();
		StringField acctIdOfWWrk = tempData.refAcctId();

		acctIdOfPevta.setValue(acctIdOfWWrk);

		try {
			// An ApplicationError is processed into ZSTAT and ZMSGN. The status check that follows
			// decides whether anything more is created.
			ProgramCIPPEVTA.invoke(getStandardParameters(), getPEVTA());
		} catch (ApplicationError exc) {
			processError(exc);
		}
		RecordCICZSTATFragment.ProgramStatusStringField programStatus = getZSTAT().refProgramStatus();
		if (programStatus.isStatusOk()) {
			// Create the Control Record for the Payment Event Characteristic
			getPPECR().initialize();

			FieldCICZRMA8 rowActionFlgOfPpecr = getPPECR().refRowActionFlg();
			// Characteristic rows are added and need not already exist. The same control settings
			// are used for tender and payment characteristics.
			rowActionFlgOfPpecr.setRowActionAdd();
			FieldCICZXST8 mustExistSwOfPpecr = getPPECR().refMustExistSw();
			mustExistSwOfPpecr.setMustExistNo();

			StringField payEventIdOfPevta = getPEVTA().refOutputWrk().refPayEventId();
			StringField payEventIdOfPpect = getPPECT().refPayEventId();
			// The new pay event id keys the pay event characteristics copied by
			// perform_LA400_PROCESS_PEVT_CHAR.
			payEventIdOfPpect.setValue(payEventIdOfPevta);

			// Process the Payment Event Characteristics
			perform_LA400_PROCESS_PEVT_CHAR();
			RecordCICZMSGNFragment.MessageSeverityStringField messageSeverity = getZMSGN().refMessageSeverity();
			// A failure while adding pay event characteristics is raised to severe, so
			// perform_GC000_MAIN_STAGE_UP rolls back the new pay event.
			if (programStatus.isStatusError()) {
				messageSeverity.setSeveritySevere();
			}

			StringField currencyCdOfWWrk = tempData.refCurrencyCd();
			// Create the tender
			if (programStatus.isStatusOk()) {
				// The tender area is cleared only after the pay event steps, because the pay event
				// id is copied into it next.
				getPTNDA().initialize();

				StringField payorAcctId = inputWrkOfPtnda.refPayorAcctId();
				payorAcctId.setValue(acctIdOfWWrk);

				StringField payEventIdOfPtnda = inputWrkOfPtnda.refPayEventId();
				payEventIdOfPtnda.setValue(payEventIdOfPevta);

				StringField tenderTypeCdOfPtnda = inputWrkOfPtnda.refTenderTypeCd();
				StringField tenderTypeCdOfSMain = sMainOutData.refTenderTypeCd();

				tenderTypeCdOfPtnda.setValue(tenderTypeCdOfSMain);

				NumberField tenderAmtOfPtnda = inputWrkOfPtnda.refTenderAmt();
				NumberField tenderAmtOfSMain = sMainOutData.refTenderAmt();

				tenderAmtOfPtnda.setValue(tenderAmtOfSMain);

				StringField checkNbrOfPtnda = inputWrkOfPtnda.refCheckNbr();
				StringField checkNbrOfSMain = sMainOutData.refCheckNbr();
				checkNbrOfPtnda.setValue(checkNbrOfSMain);

				StringField micrIdOfPtnda = inputWrkOfPtnda.refMicrId();
				StringField micrIdOfSMain = sMainOutData.refMicrId();
				micrIdOfPtnda.setValue(micrIdOfSMain);

				StringField encrMicrIdOfPtnda = inputWrkOfPtnda.refEncrMicrId();
				StringField encrMicrIdOfSMain = sMainOutData.refEncrMicrId();
				encrMicrIdOfPtnda.setValue(encrMicrIdOfSMain);

				StringField hashMicrIdOfPtnda = inputWrkOfPtnda.refHashMicrId();
				StringField hashMicrIdOfSMain = sMainOutData.refHashMicrId();
				hashMicrIdOfPtnda.setValue(hashMicrIdOfSMain);

				StringField name1OfPtnda = inputWrkOfPtnda.refName1();
				StringField name1OfSMain = sMainOutData.refName1();
				name1OfPtnda.setValue(name1OfSMain);

				StringField custIdOfPtnda = inputWrkOfPtnda.refCustId();
				StringField custIdOfSMain = sMainOutData.refCustId();
				custIdOfPtnda.setValue(custIdOfSMain);

				StringField extReferenceIdOfPtnda = inputWrkOfPtnda.refExtReferenceId();
				StringField extReferenceIdOfSMain = sMainOutData.refExtReferenceId();
				extReferenceIdOfPtnda.setValue(extReferenceIdOfSMain);

				StringField tndrCtlIdOfPtnda = inputWrkOfPtnda.refTndrCtlId();
				StringField tndrCtlIdOfSMain = sMainOutData.refTndrCtlId();
				tndrCtlIdOfPtnda.setValue(tndrCtlIdOfSMain);

				FieldCICPTST8 tndrStatusFlg = inputWrkOfPtnda.refTndrStatusFlg();
				// New tenders are created valid and counted in the tender control balance.
				tndrStatusFlg.setTndrStatusValid();

				YesNoStringField inTndrCtlBalSw = inputWrkOfPtnda.refInTndrCtlBalSw();
				inTndrCtlBalSw.setSwYes();

				StringField currencyCdOfPtnda = inputWrkOfPtnda.refCurrencyCd();
				// The tender currency is the tender's TempData currency, which already matched the
				// deposit currency.
				currencyCdOfPtnda.setValue(currencyCdOfWWrk);

				try {
					ProgramCIPPTNDA.invoke(getStandardParameters(), getPTNDA());
				} catch (ApplicationError exc1) {
					processError(exc1);
					// A failed tender add is severe, so the pay event created before it is rolled
					// back.
					messageSeverity.setSeveritySevere();
				}
				// Create the control record for the Payment Tender Characteristic
				if (programStatus.isStatusOk()) {
					getPTNCR().initialize();

					FieldCICZRMA8 rowActionFlgOfPtncr = getPTNCR().refRowActionFlg();
					rowActionFlgOfPtncr.setRowActionAdd();
					FieldCICZXST8 mustExistSwOfPtncr = getPTNCR().refMustExistSw();
					mustExistSwOfPtncr.setMustExistNo();

					StringField payTenderIdOfPtnct = getPTNCT().refPayTenderId();
					StringField payTenderIdOfPtnda = getPTNDA().refOutputWrk().refPayTenderId();
					// The new tender id keys the tender characteristics and is later written to
					// the staging row by perform_GC500.
					payTenderIdOfPtnct.setValue(payTenderIdOfPtnda);

					// Process the Payment Tender Characteristic
					perform_LA500_PROCESS_PTNDR_CHAR();
				}
			}

			// Create the payments
			if (programStatus.isStatusOk()) {
				NumberField payLoop = getWWrk().refPayLoop();
				payLoop.initialize();
				RecordCICPPAYT inputWrkOfPpaya = getPPAYA().refInputWrk();
				WWrk.PayColl payColl = getWWrk().refPayColl();
				NumberField payInfoCnt = payColl.refPayInfoCnt();

				payLoop.setValue(1L);
				// Creates one payment for each PayInfo entry, in order, and stops at the first
				// error.
				while (!(payLoop.greaterThan(payInfoCnt)) && !programStatus.isStatusError()) {
					getPPAYA().initialize();

					ArrayField<WWrk.PayColl.PayInfo> payInfo = payColl.refPayInfo();

					StringField acctIdOfPpaya = inputWrkOfPpaya.refAcctId();
					acctIdOfPpaya.setValue(payInfo.get(payLoop).refAcctId());
					NumberField payAmt = inputWrkOfPpaya.refPayAmt();
					payAmt.setValue(payInfo.get(payLoop).refPayAmt());
					StringField matchTypeCd = inputWrkOfPpaya.refMatchTypeCd();
					matchTypeCd.setValue(payInfo.get(payLoop).refMatchTypeCd());
					StringField matchVal = inputWrkOfPpaya.refMatchVal();
					matchVal.setValue(payInfo.get(payLoop).refMatchVal());
					StringField payEventIdOfPpaya = inputWrkOfPpaya.refPayEventId();
					payEventIdOfPpaya.setValue(payEventIdOfPevta);
					FieldCICPSTA8 payStatusFlgOfPpaya = inputWrkOfPpaya.refPayStatusFlg();
					// Payments start incomplete. The status read later decides whether the payment
					// can be frozen.
					payStatusFlgOfPpaya.setPayStatusIncomplete();
					StringField currencyCdOfPpaya = inputWrkOfPpaya.refCurrencyCd();
					// Every payment uses the tender's TempData currency.
					currencyCdOfPpaya.setValue(currencyCdOfWWrk);

					try {
						ProgramCIPPPAYA.invoke(getStandardParameters(), getPPAYA());
					} catch (ApplicationError exc2) {
						processError(exc2);
						// A failed payment add is severe, so the whole tender is rolled back.
						messageSeverity.setSeveritySevere();
					}

					StringField payIdOfPpaya = getPPAYA().refOutputWrk().refPayId();
					// Create Control record for the payment and add the
					// characteristics
					if (programStatus.isStatusOk()) {
						getPPYCR().initialize();
						FieldCICZRMA8 rowActionFlgOfPpycr = getPPYCR().refRowActionFlg();
						rowActionFlgOfPpycr.setRowActionAdd();
						FieldCICZXST8 mustExistSwOfPpycr = getPPYCR().refMustExistSw();
						mustExistSwOfPpycr.setMustExistNo();

						StringField payIdOfPpyct = getPPYCT().refPayId();
						// Payment characteristics are keyed by the pay id just returned.
						// perform_LA600 reopens the characteristic cursor for each payment.
						payIdOfPpyct.setValue(payIdOfPpaya);

						// Process the Payment Characteristic
						perform_LA600_PROCESS_PYMT_CHAR();
					}

					// Distribute the payment
					if (programStatus.isStatusOk()) {
						getPPAYS().initialize();
						StringField usePymntDistrb = getWWrk().refUsePymntDstrb();
						// Suspense payments get a single manual segment on the suspense SA unless
						// USE-PYMNT-DISTRIB is Y. All other payments go through the distribution
						// program.
						if (payInfo.get(payLoop).refSuspenseSw().isSwYes() && !usePymntDistrb.equalTo("Y")) {
							perform_GC800_MANUAL_DIST_SUSPENSE_ACCT();
						} else {
							StringField payIdOfPpays = getPPAYS().refInputWrk().refPayId();
							payIdOfPpays.setValue(payIdOfPpaya);
							try {
								ProgramCIPPPAYS.invoke(getStandardParameters(), getPPAYS());
							} catch (ApplicationError exc3) {
								processError(exc3);
							}
						}
						// Any distribution failure is made severe so that the tender is rolled
						// back.
						if (programStatus.isStatusError()) {
							messageSeverity.setSeveritySevere();
						}
					}

					// Freeze the payment
					StringField payIdOfPpayf = getPPAYF().refInputWrk().refPayId();
					if (programStatus.isStatusOk()) {
						// Only a payment whose status reads freezable is frozen. A manual
						// distribution has already set that status.
						perform_GC310_GET_PAY_STATUS();
						FieldCICPSTA8 payStatusFlgOfSPaysta = getSPaysta().refSPaystaOutData().refPayStatusFlg();
						if (payStatusFlgOfSPaysta.isPayStatusFreezable()) {
							getPPAYF().initialize();
							payIdOfPpayf.setValue(payIdOfPpaya);

							try {
								ProgramCIPPPAYF.invoke(getStandardParameters(), getPPAYF());
							} catch (ApplicationError exc4) {
								processError(exc4);
								messageSeverity.setSeveritySevere();
							}
						}
					}

					// An overpayment payment returned by the distribution gets the
					// payment characteristics and is frozen as well
					if (programStatus.isStatusOk()) {
						// The distribution may return an overpayment payment id. After a manual
						// distribution the distribution area was only initialized, so this id is
						// blank.
						StringField overpaymentPayId = getPPAYS().refOutputWrk().refOverpaymentPayId();
						if (!overpaymentPayId.isSpaces()) {
							// Create Control record for the payment and add the
							// characteristics
							getPPYCR().initialize();
							FieldCICZRMA8 rowActionFlgOfPpycr = getPPYCR().refRowActionFlg();
							rowActionFlgOfPpycr.setRowActionAdd();
							FieldCICZXST8 mustExistSwOfPpycr = getPPYCR().refMustExistSw();
							mustExistSwOfPpycr.setMustExistNo();

							StringField payIdOfPpyct = getPPYCT().refPayId();
							payIdOfPpyct.setValue(overpaymentPayId);

							// Process the Payment Characteristic
							perform_LA600_PROCESS_PYMT_CHAR();
							// Freeze the over payment
							getPPAYF().initialize();
							// The overpayment gets the same characteristics and is frozen without
							// a status check.
							payIdOfPpayf.setValue(overpaymentPayId);

							try {
								ProgramCIPPPAYF.invoke(getStandardParameters(), getPPAYF());
							} catch (ApplicationError exc5) {
								processError(exc5);
								messageSeverity.setSeveritySevere();
							}
						}
					}

					// Next entry. The loop also stops early once the status is error.
					payLoop.increment();
				}
			}
		}
	}

	/**
	 * Reads the status of the payment just created, keyed by the pay id in the payment add output.
	 */
	protected void perform_GC310_GET_PAY_STATUS() {
		// Extract the payment status
		SPaysta.SPaystaInData sPaystaInData = getSPaysta().refSPaystaInData();
		sPaystaInData.initialize();

		StringField payIdOfPpaya = getPPAYA().refOutputWrk().refPayId();
		StringField payIdOfSPaysta = sPaystaInData.refPayId();

		payIdOfSPaysta.setValue(payIdOfPpaya);

		SPaysta.SPaystaOutData sPaystaOutData = getSPaysta().refSPaystaOutData();
		sPaystaOutData.initialize();

		RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
		sqlAction.setActionSelect();

		StringField sqlNameOfSPaysta = getSPaysta().refSqlName();
		StringField sqlNameOfZsqln = sqlInfo.refSqlName();
		sqlNameOfZsqln.setValue(sqlNameOfSPaysta);

		perform_ZS000_EXEC_SQL();

		RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
		// Not found is accepted. The status then stays cleared and the payment is not frozen.
		if (!sqlRtncd.isRtncdOk() && !sqlRtncd.isRtncdEnd()) {
			StringField errSection = getZSQLN().refMsgInfo().refErrSection();
			errSection.setValue("GC310 SELECT");
			perform_ZZ000_SQL_ERROR();
		}

	}

	/*
	 * Mark a record in the staging table as being complete when the tender has
	 * completed processing
	 */
	protected void perform_GC500_COMPLETE_PAY_TENDER_STG() {
		// Sets the staging row of the current tender to complete and records its new tender id.
		// Any return code other than ok, including not found, is reported as an SQL error.
		SMain.SMainOutData sMainOutData = getSMain().refSMainOutData();
		UCstg.UCstgInData uCstgInData = getUCstg().refUCstgInData();
		uCstgInData.initialize();

		StringField extSourceIdOfSMain = sMainOutData.refExtSourceId();
		StringField extSourceIdOfUCstg = uCstgInData.refExtSourceId();
		extSourceIdOfUCstg.setValue(extSourceIdOfSMain);

		StringField extTransmitIdOfSMain = sMainOutData.refExtTransmitId();
		StringField extTransmitIdOfUCstg = uCstgInData.refExtTransmitIdVc().refValue();
		extTransmitIdOfUCstg.setValue(extTransmitIdOfSMain);

		StringField extBatchIdOfSMain = sMainOutData.refExtBatchId();
		StringField extBatchIdOfUCstg = uCstgInData.refExtBatchId();
		extBatchIdOfUCstg.setValue(extBatchIdOfSMain);

		StringField extReferenceIdOfSMain = sMainOutData.refExtReferenceId();
		StringField extReferenceIdOfUCstg = uCstgInData.refExtReferenceId();
		extReferenceIdOfUCstg.setValue(extReferenceIdOfSMain);

		FieldCICPPTS8 payTndStgStFlg = uCstgInData.refPayTndStgStFlg();
		payTndStgStFlg.setPayTndStgStComplete();

		StringField payTenderIdOfPtnda = getPTNDA().refOutputWrk().refPayTenderId();
		StringField payTenderIdOfUCstg = uCstgInData.refPayTenderId();
		payTenderIdOfUCstg.setValue(payTenderIdOfPtnda);

		RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
		sqlAction.setActionUpdate();

		StringField sqlNameOfUCstg = getUCstg().refSqlName();
		StringField sqlNameOfZsqln = sqlInfo.refSqlName();
		sqlNameOfZsqln.setValue(sqlNameOfUCstg);

		perform_ZS000_EXEC_SQL();

		RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
		if (!sqlRtncd.isRtncdOk()) {
			StringField errSection = getZSQLN().refMsgInfo().refErrSection();
			errSection.setValue("GC500 - UPDATE");
			perform_ZZ000_SQL_ERROR();
		}

	}

  /**
   * Writes an exception row for a failed tender. It holds the tender's ids, the current message
   * number and parameters, user, call sequence, process time and explanation text.
   */
  protected void perform_GC600_CREATE_EXCP_SUP() {
    IExcp.IExcpInData iExcpInData = getIExcp().refIExcpInData();
    SMain.SMainOutData sMainOutData = getSMain().refSMainOutData();

    iExcpInData.initialize();
    StringField extSourceIdOfIExcp = iExcpInData.refExtSourceId();
    StringField extSourceIdOfSMain = sMainOutData.refExtSourceId();
    extSourceIdOfIExcp.setValue(extSourceIdOfSMain);
    StringField extTransmitIdOfIExcp = iExcpInData.refExtTransmitIdVc().refValue();
    StringField extTransmitIdOfSMain = sMainOutData.refExtTransmitId();
    extTransmitIdOfIExcp.setValue(extTransmitIdOfSMain);
    StringField extBatchIdOfIExcp = iExcpInData.refExtBatchId();
    StringField extBatchIdOfSMain = sMainOutData.refExtBatchId();
    extBatchIdOfIExcp.setValue(extBatchIdOfSMain);
    StringField extReferenceIdOfIExcp = iExcpInData.refExtReferenceId();
    StringField extReferenceIdOfSMain = sMainOutData.refExtReferenceId();
    extReferenceIdOfIExcp.setValue(extReferenceIdOfSMain);

    // Grab the parms from zmsgn.
    RecordCICZMSGNFragment.ParmGroup parmGroup = getZMSGN().refParmGroup();
    ArrayField<RecordCICZMSGNFragment.ParmGroup.ParmColl> parmColl = parmGroup.refParmColl();
    StringField messageParm1 = iExcpInData.refMessageParm1Vc().refValue();
    // All nine parameter slots are copied, whatever the parameter count. Slots past the count
    // carry whatever ZMSGN holds there.
    messageParm1.setValue(parmColl.get(1).refMessageParm());

    StringField messageParm2 = iExcpInData.refMessageParm2Vc().refValue();
    messageParm2.setValue(parmColl.get(2).refMessageParm());

    StringField messageParm3 = iExcpInData.refMessageParm3Vc().refValue();
    messageParm3.setValue(parmColl.get(3).refMessageParm());

    StringField messageParm4 = iExcpInData.refMessageParm4Vc().refValue();
    messageParm4.setValue(parmColl.get(4).refMessageParm());

    StringField messageParm5 = iExcpInData.refMessageParm5Vc().refValue();
    messageParm5.setValue(parmColl.get(5).refMessageParm());

    StringField messageParm6 = iExcpInData.refMessageParm6Vc().refValue();
    messageParm6.setValue(parmColl.get(6).refMessageParm());

    StringField messageParm7 = iExcpInData.refMessageParm7Vc().refValue();
    messageParm7.setValue(parmColl.get(7).refMessageParm());

    StringField messageParm8 = iExcpInData.refMessageParm8Vc().refValue();
    messageParm8.setValue(parmColl.get(8).refMessageParm());

    StringField messageParm9 = iExcpInData.refMessageParm9Vc().refValue();
    messageParm9.setValue(parmColl.get(9).refMessageParm());

    NumberField messageCatNbrOfIExcp = iExcpInData.refMessageCatNbr();
    NumberField messageCatNbrOfZmsgn = getZMSGN().refMessageCatNbr();
    messageCatNbrOfIExcp.setValue(messageCatNbrOfZmsgn);
    FieldCICZMSX8 messageNbrOfZmsgn = getZMSGN().refMessageNbr(); 
    NumberField messageNbrOfIExcp = iExcpInData.refMessageNbr();
    messageNbrOfIExcp.setValue(messageNbrOfZmsgn);   
    
    StringField userIdOfIExcp = iExcpInData.refUserId();
    StringField userIdOfZstat = getZSTAT().refUserId();
    userIdOfIExcp.setValue(userIdOfZstat);   
    StringField callSeqOfIExcp = iExcpInData.refCallSeqVc().refValue();
    StringField callSeqOfZstat = getZSTAT().refMessageArea().refCallSeq();
    callSeqOfIExcp.setValue(callSeqOfZstat);  

	  RecordCICZSTATFragment.ProcessDttm processDttm = getZSTAT().refProcessDttm();
    StringField creDttm = iExcpInData.refCreDttm(); 
    // The process date-time group is copied raw into the 26-character creation stamp. A blank
    // stamp makes the insert write NULL.
    creDttm.setRaw(processDttm);	  
    
    NumberField messageCatNbrOfZmsgg = getZMSGG().refMessageCatNbr();
    messageCatNbrOfZmsgg.setValue(messageCatNbrOfZmsgn);
    NumberField messageNbrOfZmsgg = getZMSGG().refMessageNbr();
    messageNbrOfZmsgg.setValue(messageNbrOfZmsgn);


    NumberField parmCountOfZmsgg = getZMSGG().refParmCount();
    NumberField parmCountOfZmsgn = parmGroup.refParmCount(); 
    // The message lookup gets the same category, number and parameter count as ZMSGN.
    parmCountOfZmsgg.setValue(parmCountOfZmsgn);
    
    NumberField messageParmLoop = getWWrk().refMessageParmLoop();
    messageParmLoop.setValue(1L);
    
    // Copies parameters 1 to the parameter count. A count of 4 copies four, and a count of zero
    // copies none.
    while ( !messageParmLoop.greaterThan(parmCountOfZmsgn)){
    	ArrayField<RecordCICZMSGGFragment.MessageParmColl> messageParmColl = getZMSGG().refMessageParmColl();
    	messageParmColl.get(messageParmLoop).refMessageParm().setValue(parmColl.get(messageParmLoop).refMessageParm());
    	messageParmLoop.increment();
    }
    
    
    RecordCICZSTATFragment.ProgramStatusStringField programStatus = getZSTAT().refProgramStatus();
    // Status and severity are reset before the lookup. perform_XA120_MESSAGE_GET logs and clears
    // the message only when the status is error and the severity is severe, so the reset stops the
    // lookup from logging the tender's message again.
    programStatus.setStatusOk();

    RecordCICZMSGNFragment.MessageSeverityStringField messageSeverity = getZMSGN().refMessageSeverity();
    messageSeverity.initialize();

    perform_XA120_MESSAGE_GET();

    StringField expMsgOfIExcp = iExcpInData.refExpMsgVc().refValue();
    StringField expMsgOfZmsgg = getZMSGG().refExpMsg();
    // The explanation text of the exception row is the text returned by the lookup.
    expMsgOfIExcp.setValue(expMsgOfZmsgg);

    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    sqlAction.setActionInsert();

    StringField sqlNameOfIExcp = getIExcp().refSqlName();
    StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    sqlNameOfZsqln.setValue(sqlNameOfIExcp);
    perform_ZS000_EXEC_SQL();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();

    // A failed insert is reported through the common SQL error subprogram.
    if (!sqlRtncd.isRtncdOk()) {
      StringField errSection = getZSQLN().refMsgInfo().refErrSection();
      errSection.setValue("GC600 - INSERT");
      perform_ZZ000_SQL_ERROR();
    }

  }

  /**
   * Marks the current tender's staging row in error. Only the status flag changes, and not-found
   * is reported as an SQL error.
   */
  protected void perform_GC700_STATUS_ERROR_SUP() {
    UEstg.UEstgInData uEstgInData = getUEstg().refUEstgInData();
    uEstgInData.initialize();

    SMain.SMainOutData sMainOutData = getSMain().refSMainOutData();
    StringField extSourceIdOfSMain = sMainOutData.refExtSourceId();
    StringField extSourceIdOfUEstg = uEstgInData.refExtSourceId();
    extSourceIdOfUEstg.setValue(extSourceIdOfSMain);
    
    StringField extTransmitIdOfSMain = sMainOutData.refExtTransmitId();
    StringField extTransmitIdOfUEstg = uEstgInData.refExtTransmitIdVc().refValue();
    extTransmitIdOfUEstg.setValue(extTransmitIdOfSMain);
    
    StringField extBatchIdOfSMain = sMainOutData.refExtBatchId();
    StringField extBatchIdOfUEstg = uEstgInData.refExtBatchId();
    extBatchIdOfUEstg.setValue(extBatchIdOfSMain);
    
    StringField extReferenceIdOfSMain = sMainOutData.refExtReferenceId();
    StringField extReferenceIdOfUEstg = uEstgInData.refExtReferenceId();
    extReferenceIdOfUEstg.setValue(extReferenceIdOfSMain);
    
    FieldCICPPTS8 payTndStgStFlg = uEstgInData.refPayTndStgStFlg();
    payTndStgStFlg.setPayTndStgStError();
    
    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    sqlAction.setActionUpdate();
    StringField sqlNameOfUEstg = getUEstg().refSqlName();
    StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    sqlNameOfZsqln.setValue(sqlNameOfUEstg);
    perform_ZS000_EXEC_SQL();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
    if (!sqlRtncd.isRtncdOk()) {
      StringField errSection = getZSQLN().refMsgInfo().refErrSection();
      errSection.setValue("GC700 - UPDATE");
      perform_ZZ000_SQL_ERROR();      
    }  
  }


  /**
   * Distributes a suspense payment manually. It adds one segment for the whole payment amount on
   * the suspense SA, then reads the payment and changes its status to freezable, so the caller's
   * status check freezes it.
   */
  protected void perform_GC800_MANUAL_DIST_SUSPENSE_ACCT() {

    getPSEGT().initialize();
    getPSEGR().initialize();

    StringField payIdOfPpaya = getPPAYA().refOutputWrk().refPayId();
    StringField payIdOfPsegt = getPSEGT().refPayId();
    payIdOfPsegt.setValue(payIdOfPpaya);

    WWrk.TempData tempData = getWWrk().refTempData();
    StringField saId = getPSEGT().refSaId();
    StringField suspenseSaId = tempData.refSuspenseSaId();
    saId.setValue(suspenseSaId);
    NumberField paySegAmt = getPSEGT().refPaySegAmt();
    NumberField payAmt = getPPAYA().refInputWrk().refPayAmt();
    paySegAmt.setValue(payAmt);
    StringField currencyCdOfPsegt = getPSEGT().refCurrencyCd();
    StringField currencyCdOfWWrk = tempData.refCurrencyCd();
    currencyCdOfPsegt.setValue(currencyCdOfWWrk);
    FieldCICZRMA8 rowActionFlgOfPsegr = getPSEGR().refRowActionFlg();
    // The segment is added with the add-only action.
    rowActionFlgOfPsegr.setRowActionAddOnly();
    perform_GC810_PAY_SEG_ROW_MAINT();	
    
    getPPAYR().initialize();
    getPPAYT().initialize();

    StringField payIdOfPpayt = getPPAYT().refPayId();
    payIdOfPpayt.setValue(payIdOfPpaya);

    FieldCICZXST8 mustExistSw = getPPAYR().refMustExistSw();
    mustExistSw.setMustExistYes();
    FieldCICZRMA8 rowActionFlgOfPpayr = getPPAYR().refRowActionFlg();
    rowActionFlgOfPpayr.setRowActionRead();
    // The read loads the current payment row into PPAYT, so the change below keeps every other
    // column as stored.
    perform_GC820_PAY_ROW_MAINT();
    
    // The same PPAYT, now with only the status changed, is written back with the change-only
    // action.
    rowActionFlgOfPpayr.setRowActionChangeOnly();
    FieldCICPSTA8 payStatusFlg = getPPAYT().refPayStatusFlg();
    payStatusFlg.setPayStatusFreezable();
    perform_GC820_PAY_ROW_MAINT(); 

  }

  /**
   * An ApplicationError is processed and not rethrown. The caller sees the failure through the
   * program status.
   */
  protected void perform_GC810_PAY_SEG_ROW_MAINT() {

    try {
      ProgramCIPPSEGR.invoke(getStandardParameters(), getPSEGR(), getPSEGT());
    } catch (ApplicationError exc) {
      processError(exc);
    }  
  }

  protected void perform_GC820_PAY_ROW_MAINT() {

    try {
      ProgramCIPPPAYR.invoke(getStandardParameters(), getPPAYR(), getPPAYT());
    } catch (ApplicationError exc) {
      processError(exc);
    }  
  }
  
  /**
   * Completes the payment upload control records once all passes have run. A failure is logged as
   * severe and ends the program.
   */
  protected void perform_HA000_COMPLETE_CONTROL_RECORDS() {

    // HA000 Complete payment controls

    try {
      ProgramCIPPUPFN.invoke (getStandardParameters());
    } catch (ApplicationError exc) {
      processError (exc);

      // Log a severe message and terminate the program now
      RecordCICZMSGNFragment.MessageSeverityStringField messageSeverity = getZMSGN().refMessageSeverity();
      messageSeverity.setSeveritySevere();
      perform_ZM000_LOG_MESSAGE();	
      perform_ZZ999_EXIT_PROGRAM();

    }
  }

  /**
   * Ends the thread, with thread number and count as message parameters, mirroring the
   * start-of-thread message.
   */
  public void perform_IA000_END_BATCH_RUN() {
    getZFBRN().initialize();
 
    RecordCICZBTPNFragment.OutputWrk outputWrk = getZBTPN().refOutputWrk();
    RecordCICZFBRNFragment.InputWrk inputWrk = getZFBRN().refInputWrk();
    RecordCICZFBRNFragment.InputWrk.RunStatusMsgsetNumberField runStatusMsgset = inputWrk.refRunStatusMsgset();
    runStatusMsgset.setMsgsetDefault();
    RecordCICZFBRNFragment.InputWrk.RunStatusMsgidNumberField runStatusMsgid = inputWrk.refRunStatusMsgid();
    runStatusMsgid.setFbrnEndOfThread();
    NumberField batchThreadNbr = outputWrk.refBatchThreadNbr();
    StringField messageParm1 = inputWrk.refMessageParm1();
    messageParm1.setValue(batchThreadNbr);
    NumberField batchThreadCnt = outputWrk.refBatchThreadCnt();
    StringField messageParm2 = inputWrk.refMessageParm2();
    messageParm2.setValue(batchThreadCnt);

    perform_ZB400_END_BATCH_RUN_THREAD();
  }
  
  /**
   * Writes an exception row for a tender whose old account id maps to more than one account. Its
   * keys and customer id come from the current S_TNDRST row.
   */
  protected void perform_JA000_INSERT_EXC_DUP_OLD_ACCT() {
	  ITndrexc.ITndrexcInData iTndrexcInData = getITndrexc().refITndrexcInData();
	  STndrst.STndrstOutData sTndrstOutData = getSTndrst().refSTndrstOutData();
      iTndrexcInData.initialize();
	
      StringField extSourceIdOfITndrexc = iTndrexcInData.refExtSourceId();
	  StringField extSourceIdOfSTndrst = sTndrstOutData.refExtSourceId();
	  extSourceIdOfITndrexc.setValue(extSourceIdOfSTndrst);
	    
	  StringField extTransmitIdOfITndrexc = iTndrexcInData.refExtTransmitIdVc().refValue();
	  StringField extTransmitIdOfSTndrst = sTndrstOutData.refExtTransmitId();
	  extTransmitIdOfITndrexc.setValue(extTransmitIdOfSTndrst);
	    
	  StringField extBatchIdOfITndrexc = iTndrexcInData.refExtBatchId();
	  StringField extBatchIdOfSTndrst = sTndrstOutData.refExtBatchId();
	  extBatchIdOfITndrexc.setValue(extBatchIdOfSTndrst);
	    
	  StringField extReferenceIdOfITndrexc = iTndrexcInData.refExtReferenceId();
	  StringField extReferenceIdOfSTndrst = sTndrstOutData.refExtReferenceId();
	  extReferenceIdOfITndrexc.setValue(extReferenceIdOfSTndrst);
	    
	  NumberField messageCatNbrOfITndrexc = iTndrexcInData.refMessageCatNbr();
	  NumberField messageCatNbrOfWLit = getWLit().refMessageCatNbr();
	  messageCatNbrOfITndrexc.setValue(messageCatNbrOfWLit);
	  // This setter writes the exception row's message number into ZMSGN, which is read right
	  // after.
	  getSubSystemMessageNumber().setUplbDupOldAccIdTdr1();
	  FieldCICZMSX8 messageNbrOfZmsgn = getZMSGN().refMessageNbr(); 
	  NumberField messageNbrOfITndrexc = iTndrexcInData.refMessageNbr();
	  messageNbrOfITndrexc.setValue(messageNbrOfZmsgn);   
	    
	  StringField userIdOfITndrexc = iTndrexcInData.refUserId();
	  StringField userIdOfZstat = getZSTAT().refUserId();
	  userIdOfITndrexc.setValue(userIdOfZstat);   
	  StringField callSeqOfITndrexc = iTndrexcInData.refCallSeqVc().refValue();
	  StringField callSeqOfZstat = getZSTAT().refMessageArea().refCallSeq();
	  callSeqOfITndrexc.setValue(callSeqOfZstat);  

	  RecordCICZSTATFragment.ProcessDttm processDttm = getZSTAT().refProcessDttm();
	  StringField creDttm = iTndrexcInData.refCreDttm(); 
	  creDttm.setRaw(processDttm); 
	    
	  NumberField messageCatNbrOfZmsgg = getZMSGG().refMessageCatNbr();
	  messageCatNbrOfZmsgg.setValue(messageCatNbrOfWLit);
	  // The second setter replaces the ZMSGN number with the message used for the explanation
	  // text. The same ZMSGN field is copied into ZMSGG next.
	  getSubSystemMessageNumber().setUplbDupOldAccIdTdr2();
	  NumberField messageNbrOfZmsgg = getZMSGG().refMessageNbr();
	  messageNbrOfZmsgg.setValue(messageNbrOfZmsgn);
	  NumberField parmCount = getZMSGG().refParmCount();
	  // The explanation message takes no parameters, so the parameter count is zero.
	  parmCount.setToZero();
	    
	  perform_XA120_MESSAGE_GET();
	  StringField expMsgOfITndrexc = iTndrexcInData.refExpMsgVc().refValue();
	  StringField expMsgOfZmsgg = getZMSGG().refExpMsg();
	  expMsgOfITndrexc.setValue(expMsgOfZmsgg);
	  
	  /* Copying External Reference ID into Varchar Field 4 */
	  StringField messageParm4 = iTndrexcInData.refMessageParm4Vc().refValue();
	  // The insert stores the reference id as parameter 4 and the customer id as parameter 5.
	  messageParm4.setValue(extReferenceIdOfSTndrst);
	  
	  /* Copying Customer ID into Varchar Field 5 */
	  StringField custId = sTndrstOutData.refCustId();
	  StringField messageParm5 = iTndrexcInData.refMessageParm5Vc().refValue();
	  messageParm5.setValue(custId);
	  	  
	  RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
	  RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
	  sqlAction.setActionInsert();

	  StringField sqlNameOfITndrexc = getITndrexc().refSqlName();
	  StringField sqlNameOfZsqln = sqlInfo.refSqlName();
	  sqlNameOfZsqln.setValue(sqlNameOfITndrexc);
	  perform_ZS000_EXEC_SQL();
	  RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();

	  // The ok and end codes are both accepted after the insert.
	  if (!sqlRtncd.isRtncdOk() && !sqlRtncd.isRtncdEnd()) {
	      StringField errSection = getZSQLN().refMsgInfo().refErrSection();
	      errSection.setValue("JA000 - INSERT");
	      perform_ZZ000_SQL_ERROR();
	    }	  
  }
  
  /**
   * Marks the current S_TNDRST tender's staging row in error. Such rows are then no longer pending
   * when the old-account cursor opens.
   */
  protected void perform_KA000_UPDATE_STAT_DUP_OLD_ACCT() {
	    STndrst.STndrstOutData sTndrstOutData = getSTndrst().refSTndrstOutData();
	    UTndrst.UTndrstInData uTndrstInData = getUTndrst().refUTndrstInData();
	    uTndrstInData.initialize();	

	    FieldCICPPTS8 payTndStgStFlg = uTndrstInData.refPayTndStgStFlg();
	    payTndStgStFlg.setPayTndStgStError();
		    
		StringField extSourceIdOfSTndrst = sTndrstOutData.refExtSourceId();
		StringField extSourceIdOfUTndrst = uTndrstInData.refExtSourceId();
		extSourceIdOfUTndrst.setValue(extSourceIdOfSTndrst); 
		    	      
	    StringField extTransmitIdOfSTndrst = sTndrstOutData.refExtTransmitId();
	    StringField extTransmitIdOfUTndrst = uTndrstInData.refExtTransmitIdVc().refValue();
	    extTransmitIdOfUTndrst.setValue(extTransmitIdOfSTndrst);
	    	    
	    StringField extBatchIdOfSTndrst = sTndrstOutData.refExtBatchId();
	    StringField extBatchIdOfUTndrst = uTndrstInData.refExtBatchId();
	    extBatchIdOfUTndrst.setValue(extBatchIdOfSTndrst);
	    	    
	    StringField extReferenceIdOfSTndrst = sTndrstOutData.refExtReferenceId();
	    StringField extReferenceIdOfUTndrst = uTndrstInData.refExtReferenceId();
	    extReferenceIdOfUTndrst.setValue(extReferenceIdOfSTndrst);
	    	    
	    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
	    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
	    sqlAction.setActionUpdate();

	    StringField sqlNameOfUTndrst = getUTndrst().refSqlName();
	    StringField sqlNameOfZsqln = sqlInfo.refSqlName();
	    sqlNameOfZsqln.setValue(sqlNameOfUTndrst);
	    perform_ZS000_EXEC_SQL();
	    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();

	    if (!sqlRtncd.isRtncdOk()) {
	        StringField errSection = getZSQLN().refMsgInfo().refErrSection();
	        errSection.setValue("KA000 - UPDATE");
	        perform_ZZ000_SQL_ERROR();
	      }	            
 }

  /*
   * Check for old accounts in progress
   */
  protected void perform_LA000_CHECK_FOR_OLD_ACCT(){
    
   // The input area is cleared, then gets the thread range and the in-progress deposit control
   // flag.
   SOacptnd.SOacptndInData sOacptndInData = this.getSOacptnd().refSOacptndInData();
   sOacptndInData.initialize();
   
   //set up in values for query
   sOacptndInData.refAcctIdLow().setValue(this.getBSAB().refWHlKey().refAcctIdLow());
   sOacptndInData.refAcctIdHigh().setValue(this.getBSAB().refWHlKey().refAcctIdHigh());
   sOacptndInData.refDepCtlStgStFlg().setDepCtlStgStInprogress();
   
   this.getZSQLN().refSqlInfo().refSqlAction().setActionSelect();
   this.getZSQLN().refSqlInfo().refSqlName().setValue(this.getSOacptnd().refSqlName());
   this.perform_ZS000_EXEC_SQL();
   
   //check return codes
   if ((this.getZSQLN().refSqlInfo().refSqlRtncd().isRtncdOk()) ||
       (this.getZSQLN().refSqlInfo().refSqlRtncd().isRtncdEnd()) ||
       (this.getZSQLN().refSqlInfo().refSqlRtncd().isRtncdMore())) {
     //accepted return codes
   } else {
     //unexpected sql error
     this.getZSQLN().refMsgInfo().refErrSection().setValue("LA000 SELECT");
     // Only codes other than ok, end and more are SQL errors, so finding no duplicate is normal.
     this.perform_ZZ000_SQL_ERROR();
   }
  }
  
  /*
   * Main sql loop
   */
  protected void perform_LA100_PROCESS_DUP_OLD_ACCT(){
    //set the initial status for the loop
    this.getWFlags().refSTndrstStatusFlg().setSTndrstInit();
    
    //loop around till we have no more fetches
    while (!this.getWFlags().refSTndrstStatusFlg().isSTndrstNoMore()) {
      //perform select
      this.perform_LA200_SELECT_TNDR_STG_TO_UPDATE();
      
      //check returned data, any fetched data
      if (this.getWFlags().refSTndrstStatusFlg().isSTndrstMore()) {
        
        //insert exception for the duplicate old account
        this.perform_JA000_INSERT_EXC_DUP_OLD_ACCT();
      
        //update status for the duplicate old account
        this.perform_KA000_UPDATE_STAT_DUP_OLD_ACCT();
      }
    } 
  }
  
  /*
   * SELECT to get records to update
   */
  protected void perform_LA200_SELECT_TNDR_STG_TO_UPDATE(){
    // One row per call, with the same open, fetch and close cycle as the other get-next methods,
    // driven by the S-TNDRST state.
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = this.getZSQLN().refSqlInfo().refSqlRtncd();
    
    //variable status of sql call
    if (this.getWFlags().refSTndrstStatusFlg().isSTndrstInit()) {
      //populate the In- data areas
      STndrst.STndrstInData sTndrstInData = this.getSTndrst().refSTndrstInData();
      // Binds pending tenders, the thread range and in-progress deposit controls.
      sTndrstInData.initialize();
      
      //set statuses to search on
      sTndrstInData.refPayTndStgStFlg().setPayTndStgStPending();
      //set up in values for query
      sTndrstInData.refAcctIdLow().setValue(this.getBSAB().refWHlKey().refAcctIdLow());
      sTndrstInData.refAcctIdHigh().setValue(this.getBSAB().refWHlKey().refAcctIdHigh());
      sTndrstInData.refDepCtlStgStFlg().setDepCtlStgStInprogress();
      
      //open the cursor
      this.getZSQLN().refSqlInfo().refSqlAction().setActionOpen();
      this.getZSQLN().refSqlInfo().refSqlName().setValue(this.getSTndrst().refSqlName());
      //exec sql statement
      this.perform_ZS000_EXEC_SQL();
    
      if (sqlRtncd.isRtncdOk()) {
        this.getWFlags().refSTndrstStatusFlg().setSTndrstMore();
      } else {
        this.getZSQLN().refMsgInfo().refErrSection().setValue("LA200 - SELECT");
        this.perform_ZZ000_SQL_ERROR();
      }
    }
    
    //check status of more
    if (this.getWFlags().refSTndrstStatusFlg().isSTndrstMore()) {
      STndrst.STndrstOutData sTndrstOutData = this.getSTndrst().refSTndrstOutData();
      sTndrstOutData.initialize();
      
      //fetch more data
      this.getZSQLN().refSqlInfo().refSqlAction().setActionFetch();
      this.getZSQLN().refSqlInfo().refSqlName().setValue(this.getSTndrst().refSqlName());
      //exec sql statement
      this.perform_ZS000_EXEC_SQL();
    
      if (sqlRtncd.isRtncdOk()) {
        //we have data
      } else {
        if (sqlRtncd.isRtncdEnd()) {
          //no more data
          this.getWFlags().refSTndrstStatusFlg().setSTndrstNoMore();
        } else {
          //oh dear, an sql error
          this.getZSQLN().refMsgInfo().refErrSection().setValue("LA200 - FETCH");
          this.perform_ZZ000_SQL_ERROR();
        }
      }
    }
      
    //status to disconnect cursor
    if (this.getWFlags().refSTndrstStatusFlg().isSTndrstNoMore()) {
      this.getZSQLN().refSqlInfo().refSqlAction().setActionClose();
      this.getZSQLN().refSqlInfo().refSqlName().setValue(this.getSTndrst().refSqlName());
      //exec sql statement
      this.perform_ZS000_EXEC_SQL();
      if (!sqlRtncd.isRtncdOk()) {
        this.getZSQLN().refMsgInfo().refErrSection().setValue("LA200 - DISCONNECT");
        this.perform_ZZ000_SQL_ERROR();
      }
    }
  }
  
  /*
   * SELECT to get characteristics for updating
   */
  protected void perform_LA300_GET_NEXT_TNDRSTCH(){
    // Unlike the other get-next methods, the input area is not cleared here. Each caller clears it
    // and sets the entity flag before the first call.
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = this.getZSQLN().refSqlInfo().refSqlRtncd();
    
    //variable status of sql call
    if (this.getWFlags().refSTndrstchStatusFlg().isSTndrstchInit()) {
      //populate the In- data areas
      STndrstch.STndrstchInData sTndrstchInData = this.getSTndrstch().refSTndrstchInData();
      
      SMain.SMainOutData sMainOutData = this.getSMain().refSMainOutData();
      sTndrstchInData.refExtSourceId().setValue(sMainOutData.refExtSourceId());
      sTndrstchInData.refExtTransmitIdVc().refValue().setValue(sMainOutData.refExtTransmitId());
      sTndrstchInData.refExtBatchId().setValue(sMainOutData.refExtBatchId());
      sTndrstchInData.refExtReferenceId().setValue(sMainOutData.refExtReferenceId());
      
      //open the cursor
      this.getZSQLN().refSqlInfo().refSqlAction().setActionOpen();
      this.getZSQLN().refSqlInfo().refSqlName().setValue(this.getSTndrstch().refSqlName());
      //exec sql statement
      this.perform_ZS000_EXEC_SQL();
    
      if (sqlRtncd.isRtncdOk()) {
        this.getWFlags().refSTndrstchStatusFlg().setSTndrstchMore();
      } else {
        this.getZSQLN().refMsgInfo().refErrSection().setValue("LA300 - SELECT");
        this.perform_ZZ000_SQL_ERROR();
      }
    }
    
    //check status of more
    if (this.getWFlags().refSTndrstchStatusFlg().isSTndrstchMore()) {
      STndrstch.STndrstchOutData sTndrstchOutData = this.getSTndrstch().refSTndrstchOutData();
      sTndrstchOutData.initialize();
      
      //fetch more data
      this.getZSQLN().refSqlInfo().refSqlAction().setActionFetch();
      this.getZSQLN().refSqlInfo().refSqlName().setValue(this.getSTndrstch().refSqlName());
      //exec sql statement
      this.perform_ZS000_EXEC_SQL();
    
      if (sqlRtncd.isRtncdOk()) {
        //we have data
      } else {
        if (sqlRtncd.isRtncdEnd()) {
          //no more data
          this.getWFlags().refSTndrstchStatusFlg().setSTndrstchNoMore();
        } else {
          //oh dear, an sql error
          this.getZSQLN().refMsgInfo().refErrSection().setValue("LA300 - FETCH");
          this.perform_ZZ000_SQL_ERROR();
        }
      }
    }
    
    //status to disconnect cursor
    if (this.getWFlags().refSTndrstchStatusFlg().isSTndrstchNoMore()) {
      this.getZSQLN().refSqlInfo().refSqlAction().setActionClose();
      this.getZSQLN().refSqlInfo().refSqlName().setValue(this.getSTndrstch().refSqlName());
      //exec sql statement
      this.perform_ZS000_EXEC_SQL();
      if (!sqlRtncd.isRtncdOk()) {
        this.getZSQLN().refMsgInfo().refErrSection().setValue("LA300 - DISCONNECT");
        this.perform_ZZ000_SQL_ERROR();
      }
    }
  }
  
  /*
   * SQL and processing for PEVT 
   */
  protected void perform_LA400_PROCESS_PEVT_CHAR(){
    //initialize the SQL row with parameters
    STndrstch.STndrstchInData sTndrstchInData = this.getSTndrstch().refSTndrstchInData();
    // The area is cleared first, so the entity flag set next is the only value not copied from
    // S_MAIN.
    sTndrstchInData.initialize();
    // This flag limits the characteristic cursor to pay event rows.
    sTndrstchInData.refPayCharEntFlg().setPuplPevtChar();
    
    //set the initial status for the loop
    this.getWFlags().refSTndrstchStatusFlg().setSTndrstchInit();
    
    //loop around till we have no more fetches
    while (!this.getWFlags().refSTndrstchStatusFlg().isSTndrstchNoMore()) {
      //perform select
      this.perform_LA300_GET_NEXT_TNDRSTCH();
      
      //check returned data, any fetched data
      if (this.getWFlags().refSTndrstchStatusFlg().isSTndrstchMore()) {
        STndrstch.STndrstchOutData sTndrstchOutData = this.getSTndrstch().refSTndrstchOutData();
        
        //map results to PEVT
        sTndrstchOutData.moveCorresponding(null, this.getPPECT(), null);
        
        //call the pevt bo
        this.perform_QA000_MAINT_PEVT_CHAR();
      }
    } 
  }
  
  /*
   * SQL and processing for pay tender 
   */
  protected void perform_LA500_PROCESS_PTNDR_CHAR(){
    //initialize the SQL row with parameters
    STndrstch.STndrstchInData sTndrstchInData = this.getSTndrstch().refSTndrstchInData();
    // The tender entity flag limits the cursor to tender characteristic rows.
    sTndrstchInData.initialize();
    sTndrstchInData.refPayCharEntFlg().setPuplPtdrChar();
    
    //set the initial status for the loop
    this.getWFlags().refSTndrstchStatusFlg().setSTndrstchInit();
    
    //loop around till we have no more fetches
    while (!this.getWFlags().refSTndrstchStatusFlg().isSTndrstchNoMore()) {
      //perform select
      this.perform_LA300_GET_NEXT_TNDRSTCH();
      
      //check returned data, any fetched data
      if (this.getWFlags().refSTndrstchStatusFlg().isSTndrstchMore()) {
        STndrstch.STndrstchOutData sTndrstchOutData = this.getSTndrstch().refSTndrstchOutData();
        
        //map results to pay tender
        sTndrstchOutData.moveCorresponding(null, this.getPTNCT(), null);
        
        //call the pay tender bo
        this.perform_QA010_MAINT_PTNDR_CHAR();
      }
    } 
  }
  
  /*
   * SQL and processing for payment 
   */
  protected void perform_LA600_PROCESS_PYMT_CHAR(){
    //initialize the SQL row with parameters
    STndrstch.STndrstchInData sTndrstchInData = this.getSTndrstch().refSTndrstchInData();
    // The payment entity flag. This loop runs once for each payment and once for an overpayment,
    // each time reopening the cursor.
    sTndrstchInData.initialize();
    sTndrstchInData.refPayCharEntFlg().setPuplPayChar();
    
    //set the initial status for the loop
    this.getWFlags().refSTndrstchStatusFlg().setSTndrstchInit();
    
    //loop around till we have no more fetches
    while (!this.getWFlags().refSTndrstchStatusFlg().isSTndrstchNoMore()) {
      //perform select
      this.perform_LA300_GET_NEXT_TNDRSTCH();
      
      //check returned data, any fetched data
      if (this.getWFlags().refSTndrstchStatusFlg().isSTndrstchMore()) {
        STndrstch.STndrstchOutData sTndrstchOutData = this.getSTndrstch().refSTndrstchOutData();
        
        //map results to payment
        sTndrstchOutData.moveCorresponding(null, this.getPPYCT(), null);
        
        //call the payment bo
        this.perform_QA020_MAINT_PYMT_CHAR();
      }
    } 
  }
  
  /*
   * Convert parameter to number
   */
  protected void perform_PA000_CONVERT_PARM_TO_NUMBER(){
    // Converts ZNUMN's string to a number. On failure the error is always processed, but it is
    // only logged and ends the program when the call does not come from the run parameter read.
    ApplicationError exc;
    
    try {
      com.norritec.ccb.domain.common.common.ProgramCIPZNUMN.invoke(this.getStandardParameters(), this.getZNUMN());
    }
    catch (ApplicationError caughtException) {
      exc = caughtException;
      this.processError(exc);
      
      if (this.getWWrk().refFromGetRunParmSw().isSwNo()) {
        this.perform_ZM000_LOG_MESSAGE();
        
        this.perform_ZZ999_EXIT_PROGRAM();
      }
    }
  }
  
  /*
   * Invoke PEVT BO
   */
  protected void perform_QA000_MAINT_PEVT_CHAR(){
    // Adds one pay event characteristic from the control and data records filled by perform_LA400.
    // No ApplicationError handler is placed here.
    com.norritec.ccb.domain.payment.paymentEvent.entity.ProgramCIPPPECR.invoke(this.getStandardParameters(), this.getPPECR(), 
      this.getPPECT());
  }
  
  /*
   * Invoke pay tender BO
   */
  protected void perform_QA010_MAINT_PTNDR_CHAR(){
    com.norritec.ccb.domain.payment.paymentEvent.entity.ProgramCIPPTNCR.invoke(this.getStandardParameters(), this.getPTNCR(), 
      this.getPTNCT());
  }
  
  /*
   * Invoke payment BO
   */
  protected void perform_QA020_MAINT_PYMT_CHAR(){
    com.norritec.ccb.domain.payment.payment.entity.ProgramCIPPPYCR.invoke(this.getStandardParameters(), this.getPPYCR(), 
      this.getPPYCT());
  }
  
  /*
   * Get message, log and clear it when severe
   */
  protected void perform_XA120_MESSAGE_GET(){

    // Fetches the message text into ZMSGG. If the status is error and the severity severe
    // afterwards, the message is logged and cleared.
    try {
      com.norritec.ccb.domain.common.common.ProgramCIPZMSGG.invoke(this.getStandardParameters(), this.getZMSGG());
    }
    catch (ApplicationError caughtException) {
      ApplicationError exc;
      exc = caughtException;
      this.processError(exc);
    }

    if (this.getZSTAT().refProgramStatus().isStatusError() && 
        this.getZMSGN().refMessageSeverity().isSeveritySevere()) {
      this.perform_ZM000_LOG_MESSAGE();
      
      this.perform_ZM100_CLEAR_MESSAGE();
    }
  }

	/**
	 * Runs the statement named in ZSQLN with its action. The name picks a setup method, unknown
	 * names or actions throw, and on success a cursor slot is registered after an open or
	 * unregistered after a close.
	 */
	public void perform_ZS000_EXEC_SQL() {
		SubprogramCICZDBGS.invoke(this);
		RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
		// Each call starts with an ok return code before the setup runs.
		sqlInfo.refSqlRtncd().setRtncdOk();
		StringField sqlNameOfIExcp = getIExcp().refSqlName();
		StringField sqlNameOfITndrexc = getITndrexc().refSqlName();
		StringField sqlNameOfSAcct = getSAcct().refSqlName();
		StringField sqlNameOfSCntoacct = getSCntoacct().refSqlName();
		StringField sqlNameOfSOacct = getSOacct().refSqlName();
		StringField sqlNameOfSOacptnd = getSOacptnd().refSqlName();
		StringField sqlNameOfSPays = getSPays().refSqlName();
		StringField sqlNameOfSPaysta = getSPaysta().refSqlName();
		StringField sqlNameOfSStg1 = getSStg1().refSqlName();
		StringField sqlNameOfSStg2 = getSStg2().refSqlName();
		StringField sqlNameOfSStg3 = getSStg3().refSqlName();
		StringField sqlNameOfSSusacct = getSSusacct().refSqlName();
		StringField sqlNameOfSTndrst = getSTndrst().refSqlName();
		StringField sqlNameOfSTndrstch = getSTndrstch().refSqlName();
		StringField sqlNameOfUCstg = getUCstg().refSqlName();
		StringField sqlNameOfUEstg = getUEstg().refSqlName();
		StringField sqlNameOfUTndrst = getUTndrst().refSqlName();
		StringField sqlNameOfZsqln = sqlInfo.refSqlName();
		StringField sqlNameOfSGptChr = getSGPTCHR().refSqlName();
		StringField sqlNameOfIPevtCh = getIPEVTCH().refSqlName();
		StringField sqlNameOfuDocId = getUDocID().refSqlName();
		// The chain compares the ZSQLN name with each record's default name. The first equal name
		// wins, so the default names must stay distinct.
		if (sqlNameOfZsqln.equalTo(sqlNameOfIExcp)) {
			perform_ZS400_SETUP_SQL_I_EXCP();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfSAcct)) {
			perform_ZS410_SETUP_SQL_S_ACCT();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfSOacct)) {
			perform_ZS420_SETUP_SQL_S_OACCT();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfSPays)) {
			perform_ZS430_SETUP_SQL_S_PAYS();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfSPaysta)) {
			perform_ZS440_SETUP_SQL_S_PAYSTA();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfSStg1)) {
			perform_ZS450_SETUP_SQL_S_STG1();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfSStg2)) {
			perform_ZS460_SETUP_SQL_S_STG2();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfSStg3)) {
			perform_ZS470_SETUP_SQL_S_STG3();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfSSusacct)) {
			perform_ZS480_SETUP_SQL_S_SUSACCT();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfUCstg)) {
			perform_ZS490_SETUP_SQL_U_CSTG();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfUEstg)) {
			perform_ZS500_SETUP_SQL_U_ESTG();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfSTndrst)) {
			perform_ZS510_SETUP_SQL_S_TNDRST();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfUTndrst)) {
			perform_ZS515_SETUP_SQL_U_TNDRST();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfITndrexc)) {
			perform_ZS520_SETUP_SQL_I_TNDREXC();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfSCntoacct)) {
			perform_ZS530_SETUP_SQL_S_CNTOACCT();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfSOacptnd)) {
			perform_ZS540_SETUP_SQL_S_OACPTND();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfSTndrstch)) {
			perform_ZS550_SETUP_SQL_S_TNDRSTCH();
		} else if (sqlNameOfZsqln.equalTo(sqlNameOfSGptChr)) {
			perform_ZS550_SETUP_SQL_S_GPTCHR();
		} else if (sqlNameOfZsqln.equalTo(sqlNameOfIPevtCh)) {
			perform_ZS560_SETUP_SQL_I_PEVTCH();
		} else if (sqlNameOfZsqln.equalTo(sqlNameOfuDocId)) {
			perform_ZS570_SETUP_SQL_U_DOCID();
		}
		else {
			// An unknown name only sets the invalid-statement message here. The check after the
			// common step then throws it.
			getSubSystemMessageNumber().setCommSqlStmtInv();
		}
		SubprogramCICZDBSE.invoke(this);
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
		// An invalid statement or action throws an error naming the statement and the action.
		if (getSubSystemMessageNumber().isCommSqlStmtInv() || getSubSystemMessageNumber().isCommSqlActionInv()) {
			logAndThrowError(new ProgramMessageParameter[]{new ProgramMessageParameter(sqlNameOfZsqln),
					new ProgramMessageParameter(sqlAction)});
		}
		SubprogramCICZSRCI.invoke(this);
		// Slots change only when the statement succeeded, so a failed open leaves no registered
		// cursor.
		if (sqlInfo.refSqlRtncd().isRtncdOk()) {
			InlineRecordCICZLCSR.InlineSqlCursors lcsrSqlCursors = getLCSR().refSqlCursors();
			NumberField sqlCursorPays = lcsrSqlCursors.refFiller().refSqlCursorPays();
			NumberField sqlCursorStg1 = lcsrSqlCursors.refFiller().refSqlCursorStg1();
			NumberField sqlCursorStg2 = lcsrSqlCursors.refFiller().refSqlCursorStg2();
			NumberField sqlCursorStg3 = lcsrSqlCursors.refFiller().refSqlCursorStg3();
			NumberField sqlCursorTndrst = lcsrSqlCursors.refFiller().refSqlCursorTndrst();
			NumberField sqlCursorTndrstch = lcsrSqlCursors.refFiller().refSqlCursorTndrstch();
			NumberField sqlCursorsIdx = getIndexes().refSqlCursorsIdx();
			NumberField sqlCursorSGptChr = lcsrSqlCursors.refFiller().refSqlCursorGptChr();
			// After registration, SQL-CURSORS-IDX holds the index assigned to the cursor, and it
			// is saved in the cursor's own slot.
			if (sqlAction.isActionOpen()) {
				if (sqlNameOfZsqln.equalTo(sqlNameOfSPays)) {
					perform_ZS100_REGISTER_CURSOR();
					sqlCursorPays.setValue(sqlCursorsIdx);
				}
				else if (sqlNameOfZsqln.equalTo(sqlNameOfSStg1)) {
					perform_ZS100_REGISTER_CURSOR();
					sqlCursorStg1.setValue(sqlCursorsIdx);
				}
				else if (sqlNameOfZsqln.equalTo(sqlNameOfSStg2)) {
					perform_ZS100_REGISTER_CURSOR();
					sqlCursorStg2.setValue(sqlCursorsIdx);
				}
				else if (sqlNameOfZsqln.equalTo(sqlNameOfSStg3)) {
					perform_ZS100_REGISTER_CURSOR();
					sqlCursorStg3.setValue(sqlCursorsIdx);
				}
				else if (sqlNameOfZsqln.equalTo(sqlNameOfSTndrst)) {
					perform_ZS100_REGISTER_CURSOR();
					sqlCursorTndrst.setValue(sqlCursorsIdx);
				}
				else if (sqlNameOfZsqln.equalTo(sqlNameOfSTndrstch)) {
					perform_ZS100_REGISTER_CURSOR();
					sqlCursorTndrstch.setValue(sqlCursorsIdx);
				} 
				else if (sqlNameOfZsqln.equalTo(sqlNameOfSGptChr)) {
					perform_ZS100_REGISTER_CURSOR();
					sqlCursorSGptChr.setValue(sqlCursorsIdx);
				}
			}
			// The saved slot index is put back in SQL-CURSORS-IDX so that the unregister step
			// releases the right entry.
			if (sqlAction.isActionClose()) {
				if (sqlNameOfZsqln.equalTo(sqlNameOfSPays)) {
					sqlCursorsIdx.setValue(sqlCursorPays);
					perform_ZS200_UNREGISTER_CURSOR();
				}
				else if (sqlNameOfZsqln.equalTo(sqlNameOfSStg1)) {
					sqlCursorsIdx.setValue(sqlCursorStg1);
					perform_ZS200_UNREGISTER_CURSOR();
				}
				else if (sqlNameOfZsqln.equalTo(sqlNameOfSStg2)) {
					sqlCursorsIdx.setValue(sqlCursorStg2);
					perform_ZS200_UNREGISTER_CURSOR();
				}
				else if (sqlNameOfZsqln.equalTo(sqlNameOfSStg3)) {
					sqlCursorsIdx.setValue(sqlCursorStg3);
					perform_ZS200_UNREGISTER_CURSOR();
				}
				else if (sqlNameOfZsqln.equalTo(sqlNameOfSTndrst)) {
					sqlCursorsIdx.setValue(sqlCursorTndrst);
					perform_ZS200_UNREGISTER_CURSOR();
				}
				else if (sqlNameOfZsqln.equalTo(sqlNameOfSTndrstch)) {
					sqlCursorsIdx.setValue(sqlCursorTndrstch);
					perform_ZS200_UNREGISTER_CURSOR();
				} 
				else if (sqlNameOfZsqln.equalTo(sqlNameOfSGptChr)) {
					sqlCursorsIdx.setValue(sqlCursorSGptChr);
					perform_ZS200_UNREGISTER_CURSOR();
				}
			}
		}
	}

	protected void perform_ZS100_REGISTER_CURSOR() {
		SubprogramCICZCRGA.perform_ZS100_REGISTER_CURSOR(this);
	}

	protected void perform_ZS200_UNREGISTER_CURSOR() {
		SubprogramCICZCRGD.perform_ZS200_UNREGISTER_CURSOR(this);
	}

	/**
	 * Prepares and runs the exception insert. It first sets each varchar length, marks a blank
	 * creation stamp as NULL, and inserts with version 1 and review flag N.
	 */
	protected void perform_ZS400_SETUP_SQL_I_EXCP() {
		IExcp.IExcpInData refIExcpInData = getIExcp().refIExcpInData();
		VarCharBindableGroup callSeqVc = refIExcpInData.refCallSeqVc();
		VarCharBindableGroup expMsgVc = refIExcpInData.refExpMsgVc();
		VarCharBindableGroup extTransmitIdVc = refIExcpInData.refExtTransmitIdVc();
		VarCharBindableGroup messageParm1Vc = refIExcpInData.refMessageParm1Vc();
		VarCharBindableGroup messageParm2Vc = refIExcpInData.refMessageParm2Vc();
		VarCharBindableGroup messageParm3Vc = refIExcpInData.refMessageParm3Vc();
		VarCharBindableGroup messageParm4Vc = refIExcpInData.refMessageParm4Vc();
		VarCharBindableGroup messageParm5Vc = refIExcpInData.refMessageParm5Vc();
		VarCharBindableGroup messageParm6Vc = refIExcpInData.refMessageParm6Vc();
		VarCharBindableGroup messageParm7Vc = refIExcpInData.refMessageParm7Vc();
		VarCharBindableGroup messageParm8Vc = refIExcpInData.refMessageParm8Vc();
		VarCharBindableGroup messageParm9Vc = refIExcpInData.refMessageParm9Vc();
		StringField expMsg = expMsgVc.refValue();
		StringField vcData = getCLSD().refZclsd().refVcData();
		vcData.setValue(expMsg);
		RecordCICZCLSDFragment.Zclsd.OptionLenNumberField optionLen = getCLSD().refZclsd().refOptionLen();
		// The explanation text and the call sequence are measured with the long option, and the
		// nine parameters with the descr option, before each length is copied into its varchar.
		optionLen.setOptionLong();
		SubprogramCICZCLSN.invoke(this);
		NumberField expMsgLen = expMsgVc.refLength();
		NumberField vcLen = getCLSD().refZclsd().refVcLen();
		expMsgLen.setValue(vcLen);
		StringField messageParm1 = messageParm1Vc.refValue();
		vcData.setValue(messageParm1);
		optionLen.setOptionDescr();
		SubprogramCICZCLSN.invoke(this);
		NumberField messageParm1Len = messageParm1Vc.refLength();
		messageParm1Len.setValue(vcLen);
		StringField messageParm2 = messageParm2Vc.refValue();
		vcData.setValue(messageParm2);
		optionLen.setOptionDescr();
		SubprogramCICZCLSN.invoke(this);
		NumberField messageParm2Len = messageParm2Vc.refLength();
		messageParm2Len.setValue(vcLen);
		StringField messageParm3 = messageParm3Vc.refValue();
		vcData.setValue(messageParm3);
		optionLen.setOptionDescr();
		SubprogramCICZCLSN.invoke(this);
		NumberField messageParm3Len = messageParm3Vc.refLength();
		messageParm3Len.setValue(vcLen);
		StringField messageParm4 = messageParm4Vc.refValue();
		vcData.setValue(messageParm4);
		optionLen.setOptionDescr();
		SubprogramCICZCLSN.invoke(this);
		NumberField messageParm4Len = messageParm4Vc.refLength();
		messageParm4Len.setValue(vcLen);
		StringField messageParm5 = messageParm5Vc.refValue();
		vcData.setValue(messageParm5);
		optionLen.setOptionDescr();
		SubprogramCICZCLSN.invoke(this);
		NumberField messageParm5Len = messageParm5Vc.refLength();
		messageParm5Len.setValue(vcLen);
		StringField messageParm6 = messageParm6Vc.refValue();
		vcData.setValue(messageParm6);
		optionLen.setOptionDescr();
		SubprogramCICZCLSN.invoke(this);
		NumberField messageParm6Len = messageParm6Vc.refLength();
		messageParm6Len.setValue(vcLen);
		StringField messageParm7 = messageParm7Vc.refValue();
		vcData.setValue(messageParm7);
		optionLen.setOptionDescr();
		SubprogramCICZCLSN.invoke(this);
		NumberField messageParm7Len = messageParm7Vc.refLength();
		messageParm7Len.setValue(vcLen);
		StringField messageParm8 = messageParm8Vc.refValue();
		vcData.setValue(messageParm8);
		optionLen.setOptionDescr();
		SubprogramCICZCLSN.invoke(this);
		NumberField messageParm8Len = messageParm8Vc.refLength();
		messageParm8Len.setValue(vcLen);
		StringField messageParm9 = messageParm9Vc.refValue();
		vcData.setValue(messageParm9);
		optionLen.setOptionDescr();
		SubprogramCICZCLSN.invoke(this);
		NumberField messageParm9Len = messageParm9Vc.refLength();
		messageParm9Len.setValue(vcLen);
		StringField callSeq = callSeqVc.refValue();
		vcData.setValue(callSeq);
		optionLen.setOptionLong();
		SubprogramCICZCLSN.invoke(this);
		NumberField callSeqLen = callSeqVc.refLength();
		callSeqLen.setValue(vcLen);
		NullIndicator iExcpIndCreDttm = getIndVars().refIExcpIndCreDttm();
		StringField creDttm = refIExcpInData.refCreDttm();
		// A blank creation stamp goes in as NULL rather than as spaces.
		if (creDttm.isSpaces()) {
			iExcpIndCreDttm.setIndNull();
		}
		else {
			iExcpIndCreDttm.setIndOk();
		}
		StringField extTransmitId = extTransmitIdVc.refValue();
		// Length of the transmit id without trailing spaces (at least 1)
		vcLen.setValue(extTransmitId.getLength());
		// Trims trailing blanks. For example, "ABC" in the 50-character field stops at 3, and an
		// all-blank value stops at 1. VC-LEN is reused as the counter, overwriting the last
		// measured length.
		while (!vcLen.equalTo(1L) && extTransmitId.subpart(vcLen, 1).isSpaces()) {
			vcLen.decrement();
		}
		NumberField extTransmitIdLen = extTransmitIdVc.refLength();
		extTransmitIdLen.setValue(vcLen);
		NumberField messageCatNbr = refIExcpInData.refMessageCatNbr();
		NumberField messageNbr = refIExcpInData.refMessageNbr();
		StringField extBatchId = refIExcpInData.refExtBatchId();
		StringField extReferenceId = refIExcpInData.refExtReferenceId();
		StringField extSourceId = refIExcpInData.refExtSourceId();
		StringField userId = refIExcpInData.refUserId();
		SQLUpdate updateSQL =
			createUpdate(getIExcp().refSqlName(),
				"               INSERT INTO                   CI_TNDR_ST_EXCP (                VERSION,                EXT_SOURCE_ID,                EXT_TRANSMIT_ID,                EXT_BATCH_ID,                EXT_REFERENCE_ID,                MESSAGE_CAT_NBR,                MESSAGE_NBR,                EXP_MSG,                MESSAGE_PARM1,                MESSAGE_PARM2,                MESSAGE_PARM3,                MESSAGE_PARM4,                MESSAGE_PARM5,                MESSAGE_PARM6,                MESSAGE_PARM7,                MESSAGE_PARM8,                MESSAGE_PARM9,                CALL_SEQ,                USER_ID,                CRE_DTTM,                REVIEW_COMP,                REVIEW_USER_ID,                COMMENTS)               VALUES                (1,                :I-EXCP-IN-DATA.EXT-SOURCE-ID,                :I-EXCP-IN-DATA.EXT-TRANSMIT-ID-VC,                :I-EXCP-IN-DATA.EXT-BATCH-ID,                :I-EXCP-IN-DATA.EXT-REFERENCE-ID,                :I-EXCP-IN-DATA.MESSAGE-CAT-NBR,                :I-EXCP-IN-DATA.MESSAGE-NBR,                :I-EXCP-IN-DATA.EXP-MSG-VC,                :I-EXCP-IN-DATA.MESSAGE-PARM1-VC,                :I-EXCP-IN-DATA.MESSAGE-PARM2-VC,                :I-EXCP-IN-DATA.MESSAGE-PARM3-VC,                :I-EXCP-IN-DATA.MESSAGE-PARM4-VC,                :I-EXCP-IN-DATA.MESSAGE-PARM5-VC,                :I-EXCP-IN-DATA.MESSAGE-PARM6-VC,                :I-EXCP-IN-DATA.MESSAGE-PARM7-VC,                :I-EXCP-IN-DATA.MESSAGE-PARM8-VC,                :I-EXCP-IN-DATA.MESSAGE-PARM9-VC,                :I-EXCP-IN-DATA.CALL-SEQ-VC,                :I-EXCP-IN-DATA.USER-ID,                :I-EXCP-IN-DATA.CRE-DTTM,                'N',                ' ',                ' ')");
		updateSQL.bind("I-EXCP-IN-DATA.EXT-SOURCE-ID", extSourceId);
		updateSQL.bind("I-EXCP-IN-DATA.EXT-TRANSMIT-ID-VC", extTransmitIdVc);
		updateSQL.bind("I-EXCP-IN-DATA.EXT-BATCH-ID", extBatchId);
		updateSQL.bind("I-EXCP-IN-DATA.EXT-REFERENCE-ID", extReferenceId);
		updateSQL.bind("I-EXCP-IN-DATA.MESSAGE-CAT-NBR", messageCatNbr);
		updateSQL.bind("I-EXCP-IN-DATA.MESSAGE-NBR", messageNbr);
		updateSQL.bind("I-EXCP-IN-DATA.EXP-MSG-VC", expMsgVc);
		updateSQL.bind("I-EXCP-IN-DATA.MESSAGE-PARM1-VC", messageParm1Vc);
		updateSQL.bind("I-EXCP-IN-DATA.MESSAGE-PARM2-VC", messageParm2Vc);
		updateSQL.bind("I-EXCP-IN-DATA.MESSAGE-PARM3-VC", messageParm3Vc);
		updateSQL.bind("I-EXCP-IN-DATA.MESSAGE-PARM4-VC", messageParm4Vc);
		updateSQL.bind("I-EXCP-IN-DATA.MESSAGE-PARM5-VC", messageParm5Vc);
		updateSQL.bind("I-EXCP-IN-DATA.MESSAGE-PARM6-VC", messageParm6Vc);
		updateSQL.bind("I-EXCP-IN-DATA.MESSAGE-PARM7-VC", messageParm7Vc);
		updateSQL.bind("I-EXCP-IN-DATA.MESSAGE-PARM8-VC", messageParm8Vc);
		updateSQL.bind("I-EXCP-IN-DATA.MESSAGE-PARM9-VC", messageParm9Vc);
		updateSQL.bind("I-EXCP-IN-DATA.CALL-SEQ-VC", callSeqVc);
		updateSQL.bind("I-EXCP-IN-DATA.USER-ID", userId);
		updateSQL.bind("I-EXCP-IN-DATA.CRE-DTTM", creDttm, getIndVars().refIExcpIndCreDttm());
		updateSQL.execute();
	}

	/**
	 * Reads an account whose ACCT_ID equals the payment's customer id.
	 */
	protected void perform_ZS410_SETUP_SQL_S_ACCT() {
		StringField acctId = getSAcct().refSAcctOutData().refAcctId();
		StringField currencyCd = getSAcct().refSAcctOutData().refCurrencyCd();
		StringField custId = getSAcct().refSAcctInData().refCustId();
		SingleSelect select =
			createSingleSelect(getSAcct().refSqlName(),
				"                       SELECT                        ACCT_ID,                        CURRENCY_CD                       FROM                           CI_ACCT                       WHERE                        ACCT_ID = :S-ACCT-IN-DATA.CUST-ID");
		select.bind("S-ACCT-IN-DATA.CUST-ID", custId);
		select.executeSelect();
		select.getColumn(1, acctId);
		select.getColumn(2, currencyCd);
	}

  /**
   * Finds an account through the old account id on CI_SA. MAX(ACCT_ID) picks a single account when
   * several SAs share the id.
   */
  protected void perform_ZS420_SETUP_SQL_S_OACCT() {

    NumberField vcLen;
    StringField vcData;

    vcLen = getCLSD().refZclsd().refVcLen();
    vcData = getCLSD().refZclsd().refVcData();

    vcData.initialize();
    vcLen.initialize();

    // Let the length subprogram compute the used length of the customer id
    VarCharBindableGroup custIdVc = getSOacct().refSOacctInData().refCustIdVc();
    StringField custId = custIdVc.refValue();
    vcData.setValue(custId);

    RecordCICZCLSDFragment.Zclsd.OptionLenNumberField optionLen = getCLSD().refZclsd().refOptionLen();
    optionLen.setOptionDescr();

    SubprogramCICZCLSN.invoke(this);

    NumberField custIdLen = custIdVc.refLength();
    // The varchar length is the used length of the customer id, so trailing blanks are not part of
    // the compared value.
    custIdLen.setValue(vcLen);

    StringField acctId = getSOacct().refSOacctOutData().refAcctId();
    StringField currencyCd = getSOacct().refSOacctOutData().refCurrencyCd();

    SingleSelect select = createSingleSelect(getSOacct().refSqlName(),
        "                   SELECT               ACCT_ID,               CURRENCY_CD           FROM               CI_ACCT           WHERE               ACCT_ID IN           (SELECT                     MAX(ACCT_ID)           FROM               CI_SA           WHERE               OLD_ACCT_ID = :S-OACCT-IN-DATA.CUST-ID-VC)");

    select.bind("S-OACCT-IN-DATA.CUST-ID-VC", custIdVc);

    select.executeSelect();
    // The account id is read with the S-IND-OLD-ACCT null indicator.
    select.getColumn(1, acctId, this.getIndVars().refSIndOldAcct());
    select.getColumn(2, currencyCd);

  }

  /**
   * Handles OPEN, FETCH and CLOSE of the payment staging cursor. Any other action sets the
   * invalid-statement message.
   */
  protected void perform_ZS430_SETUP_SQL_S_PAYS() {
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction;

    sqlAction = getZSQLN().refSqlInfo().refSqlAction();
    if (sqlAction.isActionOpen()) {

      SPays.SPaysInData sPaysInData;

      sPaysInData = getSPays().refSPaysInData();

      VarCharBindableGroup extTransmitIdVc = sPaysInData.refExtTransmitIdVc();

      NumberField vcLen;

      vcLen = getCLSD().refZclsd().refVcLen();
      StringField extTransmitId = extTransmitIdVc.refValue();

      // The transmit id is trimmed to its used length before the varchar is bound; an all-blank id
      // keeps length 1.
      vcLen.setValue(extTransmitId.getLength());

      // From the end of the string, ignore trailing blanks
      while (!vcLen.equalTo(1L) && extTransmitId.subpart(vcLen, 1).isSpaces()) {
        vcLen.decrement();
      }
      NumberField extTransmitIdLen = extTransmitIdVc.refLength();
      extTransmitIdLen.setValue(vcLen);

      StringField extBatchId = sPaysInData.refExtBatchId();
      StringField extReferenceId = sPaysInData.refExtReferenceId();
      StringField extSourceId = sPaysInData.refExtSourceId();

      puplbspayscsr = createCursor(getSPays().refSqlName(),
          "                       SELECT                        CUST_ID,                        PAY_AMT,                        MATCH_TYPE_CD,                        MATCH_VAL                       FROM                           CI_PAY_ST                       WHERE                        EXT_SOURCE_ID =                             :S-PAYS-IN-DATA.EXT-SOURCE-ID                       AND                        EXT_TRANSMIT_ID =                             :S-PAYS-IN-DATA.EXT-TRANSMIT-ID-VC                       AND                        EXT_BATCH_ID = :S-PAYS-IN-DATA.EXT-BATCH-ID                       AND                        EXT_REFERENCE_ID =                             :S-PAYS-IN-DATA.EXT-REFERENCE-ID");

      puplbspayscsr.bind("S-PAYS-IN-DATA.EXT-SOURCE-ID", extSourceId);

      puplbspayscsr.bind("S-PAYS-IN-DATA.EXT-TRANSMIT-ID-VC", extTransmitIdVc);

      puplbspayscsr.bind("S-PAYS-IN-DATA.EXT-BATCH-ID", extBatchId);

      puplbspayscsr.bind("S-PAYS-IN-DATA.EXT-REFERENCE-ID", extReferenceId);

      puplbspayscsr.open();

    } else if (sqlAction.isActionFetch()) {

      SPays.SPaysOutData sPaysOutData;

      sPaysOutData = getSPays().refSPaysOutData();

      NumberField payAmt = sPaysOutData.refPayAmt();
      StringField custId = sPaysOutData.refCustId();
      StringField matchTypeCd = sPaysOutData.refMatchTypeCd();
      StringField matchVal = sPaysOutData.refMatchVal();

      // Columns are read in select order into the payment output area.
      puplbspayscsr.fetchRow();

      puplbspayscsr.getColumn(1, custId);
      puplbspayscsr.getColumn(2, payAmt);
      puplbspayscsr.getColumn(3, matchTypeCd);
      puplbspayscsr.getColumn(4, matchVal);

    } else if (sqlAction.isActionClose()) {

      // Closing is skipped when no cursor object exists, and the field is always cleared
      // afterwards.
      if (puplbspayscsr != null)
        puplbspayscsr.close();
      puplbspayscsr = null;

    } else {
      getSubSystemMessageNumber().setCommSqlStmtInv();
    }
  }

  protected void perform_ZS440_SETUP_SQL_S_PAYSTA() {

    FieldCICPSTA8 payStatusFlg = getSPaysta().refSPaystaOutData().refPayStatusFlg();
    StringField payId = getSPaysta().refSPaystaInData().refPayId();

    SingleSelect select = createSingleSelect(getSPaysta().refSqlName(),
        "                       SELECT                        PAY_STATUS_FLG                       FROM                           CI_PAY                       WHERE                        PAY_ID = :S-PAYSTA-IN-DATA.PAY-ID");

    select.bind("S-PAYSTA-IN-DATA.PAY-ID", payId);

    select.executeSelect();

    select.getColumn(1, payStatusFlg);
  }

  /**
   * Account pass cursor: pending tenders whose CUST_ID is an existing account in this thread's
   * range, joined to in-progress deposit and tender controls and to the tender source for the
   * suspense SA. Rows come ordered by customer id and the four external ids.
   */
  protected void perform_ZS450_SETUP_SQL_S_STG1() {
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction;

    sqlAction = getZSQLN().refSqlInfo().refSqlAction();
    if (sqlAction.isActionOpen()) {

      SStg1.SStg1InData sStg1InData;
      sStg1InData = getSStg1().refSStg1InData();

      FieldCICPDCS8 depCtlStgStFlg = sStg1InData.refDepCtlStgStFlg();
      FieldCICPPTS8 payTndStgStFlg = sStg1InData.refPayTndStgStFlg();
      StringField custIdHigh = sStg1InData.refCustIdHigh();
      StringField custIdLow = sStg1InData.refCustIdLow();

      puplbsstg1csr = createCursor(getSMain().refSqlName(),
          "                       SELECT                        TNDRST.EXT_SOURCE_ID,                        TNDRST.EXT_TRANSMIT_ID,                        TNDRST.EXT_BATCH_ID,                        TNDRST.EXT_REFERENCE_ID,                        TNDRST.TENDER_AMT,                        TNDRST.ACCOUNTING_DT,                        TNDRST.TENDER_TYPE_CD,                        TNDRST.CUST_ID,                        TNDRST.MICR_ID,                        TNDRST.ENCR_MICR_ID,                        TNDRST.HASH_MICR_ID,                        TNDRST.NAME1,                        TNDRST.CHECK_NBR,                        ACCT.ACCT_ID,                        ACCT.CURRENCY_CD,                        DEPCTLST.CURRENCY_CD,                        TNDRCTLST.TNDR_CTL_ID,                        TSRCE.SA_ID                       FROM                           CI_PAY_TNDR_ST TNDRST,                           CI_ACCT ACCT,                           CI_DEP_CTL_ST DEPCTLST,                           CI_TNDR_CTL_ST TNDRCTLST,                           CI_TNDR_SRCE TSRCE                       WHERE                           TNDRST.CUST_ID = ACCT.ACCT_ID                       AND                        TNDRST.PAY_TND_STG_ST_FLG =                             :S-STG1-IN-DATA.PAY-TND-STG-ST-FLG                       AND                        TNDRST.CUST_ID BETWEEN                             :S-STG1-IN-DATA.CUST-ID-LOW                       AND                             :S-STG1-IN-DATA.CUST-ID-HIGH                       AND                        DEPCTLST.DEP_CTL_STG_ST_FLG =                             :S-STG1-IN-DATA.DEP-CTL-STG-ST-FLG                       AND                        TNDRCTLST.EXT_SOURCE_ID                             = DEPCTLST.EXT_SOURCE_ID                       AND                        TNDRCTLST.EXT_TRANSMIT_ID                             = DEPCTLST.EXT_TRANSMIT_ID                       AND                        TNDRST.EXT_SOURCE_ID = TNDRCTLST.EXT_SOURCE_ID                       AND                        TNDRST.EXT_TRANSMIT_ID                             = TNDRCTLST.EXT_TRANSMIT_ID                       AND                        TNDRST.EXT_BATCH_ID = TNDRCTLST.EXT_BATCH_ID                       AND                        TSRCE.EXT_SOURCE_ID = TNDRCTLST.EXT_SOURCE_ID                       ORDER BY                        TNDRST.CUST_ID,                        TNDRST.EXT_SOURCE_ID,                        TNDRST.EXT_TRANSMIT_ID,                        TNDRST.EXT_BATCH_ID,                        TNDRST.EXT_REFERENCE_ID");
      puplbsstg1csr.bind("S-STG1-IN-DATA.PAY-TND-STG-ST-FLG", payTndStgStFlg);

      puplbsstg1csr.bind("S-STG1-IN-DATA.CUST-ID-LOW", custIdLow);

      puplbsstg1csr.bind("S-STG1-IN-DATA.CUST-ID-HIGH", custIdHigh);

      puplbsstg1csr.bind("S-STG1-IN-DATA.DEP-CTL-STG-ST-FLG", depCtlStgStFlg);

      puplbsstg1csr.open();

    } else if (sqlAction.isActionFetch()) {

      SMain.SMainOutData sMainOutData;
      sMainOutData = getSMain().refSMainOutData();

      VarCharBindableGroup extTransmitIdVc = sMainOutData.refExtTransmitIdVc();
      NumberField tenderAmt = sMainOutData.refTenderAmt();
      StringField accountingDt = sMainOutData.refAccountingDt();
      StringField acctId = sMainOutData.refAcctId();
      StringField checkNbr = sMainOutData.refCheckNbr();
      StringField currencyCd = sMainOutData.refCurrencyCd();

      StringField currencyCdD = sMainOutData.refCurrencyCdD();

      StringField custId = sMainOutData.refCustId();
      StringField encrMicrId = sMainOutData.refEncrMicrId();
      StringField extBatchId = sMainOutData.refExtBatchId();
      StringField extReferenceId = sMainOutData.refExtReferenceId();
      StringField extSourceId = sMainOutData.refExtSourceId();
      StringField hashMicrId = sMainOutData.refHashMicrId();
      StringField micrId = sMainOutData.refMicrId();
      StringField name1 = sMainOutData.refName1();
      StringField suspenseSaId = sMainOutData.refSuspenseSaId();
      StringField tenderTypeCd = sMainOutData.refTenderTypeCd();
      StringField tndrCtlId = sMainOutData.refTndrCtlId();

      puplbsstg1csr.fetchRow();

      puplbsstg1csr.getColumn(1, extSourceId);
      // The transmit id is read into the varchar group, then copied into the fixed field below,
      // which later steps use.
      puplbsstg1csr.getColumn(2, extTransmitIdVc);
      puplbsstg1csr.getColumn(3, extBatchId);
      puplbsstg1csr.getColumn(4, extReferenceId);
      puplbsstg1csr.getColumn(5, tenderAmt);
      puplbsstg1csr.getColumn(6, accountingDt);
      puplbsstg1csr.getColumn(7, tenderTypeCd);
      puplbsstg1csr.getColumn(8, custId);
      puplbsstg1csr.getColumn(9, micrId);
      puplbsstg1csr.getColumn(10, encrMicrId);
      puplbsstg1csr.getColumn(11, hashMicrId);
      puplbsstg1csr.getColumn(12, name1);
      puplbsstg1csr.getColumn(13, checkNbr);
      puplbsstg1csr.getColumn(14, acctId);
      puplbsstg1csr.getColumn(15, currencyCd);
      puplbsstg1csr.getColumn(16, currencyCdD);
      puplbsstg1csr.getColumn(17, tndrCtlId);
      puplbsstg1csr.getColumn(18, suspenseSaId);

      // Copy the fetched varchar value into the fixed-length field
      StringField extTransmitId = sMainOutData.refExtTransmitId();
      StringField extTransmitIdText = extTransmitIdVc.refValue();

      extTransmitId.setValue(extTransmitIdText);

    } else if (sqlAction.isActionClose()) {

      if (puplbsstg1csr != null)
        puplbsstg1csr.close();
      puplbsstg1csr = null;

    } else {

      getSubSystemMessageNumber().setCommSqlStmtInv();
    }
  }

  /**
   * Old-account pass cursor: pending tenders whose trimmed CUST_ID is an SA's old account id and
   * is not itself an account, with the SA's account in this thread's range. DISTINCT removes rows
   * repeated when several SAs match.
   */
  protected void perform_ZS460_SETUP_SQL_S_STG2() {
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction;

    sqlAction = getZSQLN().refSqlInfo().refSqlAction();
    if (sqlAction.isActionOpen()) {

      SStg2.SStg2InData sStg2InData;

      sStg2InData = getSStg2().refSStg2InData();

      FieldCICPDCS8 depCtlStgStFlg = sStg2InData.refDepCtlStgStFlg();
      FieldCICPPTS8 payTndStgStFlg = sStg2InData.refPayTndStgStFlg();
      StringField acctIdHigh = sStg2InData.refAcctIdHigh();
      StringField acctIdLow = sStg2InData.refAcctIdLow();

      puplbsstg2csr = createCursor(getSMain().refSqlName(),
          "                       SELECT DISTINCT                        TNDRST.EXT_SOURCE_ID,                        TNDRST.EXT_TRANSMIT_ID,                        TNDRST.EXT_BATCH_ID,                        TNDRST.EXT_REFERENCE_ID,                        TNDRST.TENDER_AMT,                        TNDRST.ACCOUNTING_DT,                        TNDRST.TENDER_TYPE_CD,                        TNDRST.CUST_ID,                        TNDRST.MICR_ID,                        TNDRST.ENCR_MICR_ID,                        TNDRST.HASH_MICR_ID,                        TNDRST.NAME1,                        TNDRST.CHECK_NBR,                        SA.ACCT_ID,                        SA.CURRENCY_CD,                        DEPCTLST.CURRENCY_CD,                        TNDRCTLST.TNDR_CTL_ID,                        TSRCE.SA_ID                       FROM                           CI_PAY_TNDR_ST TNDRST,                           CI_SA SA,                           CI_DEP_CTL_ST DEPCTLST,                           CI_TNDR_CTL_ST TNDRCTLST,                           CI_TNDR_SRCE TSRCE                       WHERE                           SA.OLD_ACCT_ID =                               RTRIM(TNDRST.CUST_ID)                        AND TNDRST.CUST_ID <> ' '                       AND                        TNDRST.PAY_TND_STG_ST_FLG =                             :S-STG2-IN-DATA.PAY-TND-STG-ST-FLG                       AND                        SA.ACCT_ID BETWEEN :S-STG2-IN-DATA.ACCT-ID-LOW                       AND                        :S-STG2-IN-DATA.ACCT-ID-HIGH                       AND NOT EXISTS ( SELECT 'X'                                        FROM  CI_ACCT ACCT                                        WHERE                                         ACCT.ACCT_ID = TNDRST.CUST_ID)                       AND                        DEPCTLST.DEP_CTL_STG_ST_FLG =                             :S-STG2-IN-DATA.DEP-CTL-STG-ST-FLG                       AND                        TNDRCTLST.EXT_SOURCE_ID                             = DEPCTLST.EXT_SOURCE_ID                       AND                        TNDRCTLST.EXT_TRANSMIT_ID                             = DEPCTLST.EXT_TRANSMIT_ID                       AND                        TNDRST.EXT_SOURCE_ID = TNDRCTLST.EXT_SOURCE_ID                       AND                        TNDRST.EXT_TRANSMIT_ID                             = TNDRCTLST.EXT_TRANSMIT_ID                       AND                        TNDRST.EXT_BATCH_ID = TNDRCTLST.EXT_BATCH_ID                       AND                        TSRCE.EXT_SOURCE_ID = TNDRCTLST.EXT_SOURCE_ID                       ORDER BY                        TNDRST.CUST_ID,                        TNDRST.EXT_SOURCE_ID,                        TNDRST.EXT_TRANSMIT_ID,                        TNDRST.EXT_BATCH_ID,                        TNDRST.EXT_REFERENCE_ID");
      puplbsstg2csr.bind("S-STG2-IN-DATA.PAY-TND-STG-ST-FLG", payTndStgStFlg);

      puplbsstg2csr.bind("S-STG2-IN-DATA.ACCT-ID-LOW", acctIdLow);

      puplbsstg2csr.bind("S-STG2-IN-DATA.ACCT-ID-HIGH", acctIdHigh);

      puplbsstg2csr.bind("S-STG2-IN-DATA.DEP-CTL-STG-ST-FLG", depCtlStgStFlg);

      puplbsstg2csr.open();

    } else if (sqlAction.isActionFetch()) {

      SMain.SMainOutData sMainOutData;
      sMainOutData = getSMain().refSMainOutData();

      VarCharBindableGroup extTransmitIdVc = sMainOutData.refExtTransmitIdVc();
      NumberField tenderAmt = sMainOutData.refTenderAmt();
      StringField accountingDt = sMainOutData.refAccountingDt();
      StringField acctId = sMainOutData.refAcctId();
      StringField checkNbr = sMainOutData.refCheckNbr();

      StringField currencyCd = sMainOutData.refCurrencyCd();

      StringField currencyCdD = sMainOutData.refCurrencyCdD();

      StringField custId = sMainOutData.refCustId();
      StringField encrMicrId = sMainOutData.refEncrMicrId();
      StringField extBatchId = sMainOutData.refExtBatchId();
      StringField extReferenceId = sMainOutData.refExtReferenceId();
      StringField extSourceId = sMainOutData.refExtSourceId();
      StringField hashMicrId = sMainOutData.refHashMicrId();
      StringField micrId = sMainOutData.refMicrId();
      StringField name1 = sMainOutData.refName1();
      StringField suspenseSaId = sMainOutData.refSuspenseSaId();
      StringField tenderTypeCd = sMainOutData.refTenderTypeCd();
      StringField tndrCtlId = sMainOutData.refTndrCtlId();

      puplbsstg2csr.fetchRow();

      puplbsstg2csr.getColumn(1, extSourceId);
      puplbsstg2csr.getColumn(2, extTransmitIdVc);
      puplbsstg2csr.getColumn(3, extBatchId);
      puplbsstg2csr.getColumn(4, extReferenceId);
      puplbsstg2csr.getColumn(5, tenderAmt);
      puplbsstg2csr.getColumn(6, accountingDt);
      puplbsstg2csr.getColumn(7, tenderTypeCd);
      puplbsstg2csr.getColumn(8, custId);
      puplbsstg2csr.getColumn(9, micrId);
      puplbsstg2csr.getColumn(10, encrMicrId);
      puplbsstg2csr.getColumn(11, hashMicrId);
      puplbsstg2csr.getColumn(12, name1);
      puplbsstg2csr.getColumn(13, checkNbr);
      // Account and currency here come from the matching SA, not from CI_ACCT.
      puplbsstg2csr.getColumn(14, acctId);
      puplbsstg2csr.getColumn(15, currencyCd);
      puplbsstg2csr.getColumn(16, currencyCdD);
      puplbsstg2csr.getColumn(17, tndrCtlId);
      puplbsstg2csr.getColumn(18, suspenseSaId);

      // Copy the fetched varchar value into the fixed-length field
      StringField extTransmitId = sMainOutData.refExtTransmitId();
      StringField extTransmitIdText = extTransmitIdVc.refValue();

      extTransmitId.setValue(extTransmitIdText);

    } else if (sqlAction.isActionClose()) {

      if (puplbsstg2csr != null)
        puplbsstg2csr.close();
      puplbsstg2csr = null;

    } else {
      getSubSystemMessageNumber().setCommSqlStmtInv();
    }
  }
  
  /* ZS470-SQL-SECTION-START          */
  protected void perform_ZS470_SETUP_SQL_S_STG3() {
    // Suspense pass cursor: pending tenders whose CUST_ID is neither an account nor an old account
    // id. It selects blanks for account and currency, so perform_GC000 uses the source's suspense
    // SA.
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();
    if (sqlAction.isActionOpen()) {
        SStg3.SStg3InData sStg3InData = getSStg3().refSStg3InData();
        FieldCICPDCS8 depCtlStgStFlg = sStg3InData.refDepCtlStgStFlg();
        FieldCICPPTS8 payTndStgStFlg = sStg3InData.refPayTndStgStFlg();
        puplbsstg3csr =  
        createCursor(getSMain().refSqlName(), "                       SELECT                        TNDRST.EXT_SOURCE_ID,                        TNDRST.EXT_TRANSMIT_ID,                        TNDRST.EXT_BATCH_ID,                        TNDRST.EXT_REFERENCE_ID,                        TNDRST.TENDER_AMT,                        TNDRST.ACCOUNTING_DT,                        TNDRST.TENDER_TYPE_CD,                        TNDRST.CUST_ID,                        TNDRST.MICR_ID,                        TNDRST.ENCR_MICR_ID,                        TNDRST.HASH_MICR_ID,                        TNDRST.NAME1,                        TNDRST.CHECK_NBR,                        ' ',                        ' ',                        DEPCTLST.CURRENCY_CD,                        TNDRCTLST.TNDR_CTL_ID,                        TSRCE.SA_ID                       FROM                           CI_PAY_TNDR_ST TNDRST,                           CI_DEP_CTL_ST DEPCTLST,                           CI_TNDR_CTL_ST TNDRCTLST,                           CI_TNDR_SRCE TSRCE                       WHERE                        TNDRST.CUST_ID NOT IN ( SELECT                        ACCT.ACCT_ID                       FROM                           CI_ACCT ACCT                       WHERE                        ACCT.ACCT_ID = TNDRST.CUST_ID)                       AND                         RTRIM(TNDRST.CUST_ID)  NOT IN                         (SELECT SA.OLD_ACCT_ID                            FROM CI_SA SA                           WHERE SA.OLD_ACCT_ID =                                RTRIM(TNDRST.CUST_ID)                            AND TNDRST.CUST_ID <> ' '                         )                       AND                        TNDRST.PAY_TND_STG_ST_FLG =                             :S-STG3-IN-DATA.PAY-TND-STG-ST-FLG                       AND                        DEPCTLST.DEP_CTL_STG_ST_FLG =                             :S-STG3-IN-DATA.DEP-CTL-STG-ST-FLG                       AND                        TNDRCTLST.EXT_SOURCE_ID                             = DEPCTLST.EXT_SOURCE_ID                       AND                        TNDRCTLST.EXT_TRANSMIT_ID                             = DEPCTLST.EXT_TRANSMIT_ID                       AND                        TNDRST.EXT_SOURCE_ID = TNDRCTLST.EXT_SOURCE_ID                       AND                        TNDRST.EXT_TRANSMIT_ID                            = TNDRCTLST.EXT_TRANSMIT_ID                       AND                        TNDRST.EXT_BATCH_ID = TNDRCTLST.EXT_BATCH_ID                       AND                        TSRCE.EXT_SOURCE_ID = TNDRCTLST.EXT_SOURCE_ID                       ORDER BY                        TNDRST.CUST_ID,                        TNDRST.EXT_SOURCE_ID,                        TNDRST.EXT_TRANSMIT_ID,                        TNDRST.EXT_BATCH_ID,                        TNDRST.EXT_REFERENCE_ID");
        puplbsstg3csr.bind("S-STG3-IN-DATA.PAY-TND-STG-ST-FLG", payTndStgStFlg);
        puplbsstg3csr.bind("S-STG3-IN-DATA.DEP-CTL-STG-ST-FLG", depCtlStgStFlg);
        puplbsstg3csr.open();
    } else if (sqlAction.isActionFetch()) {
        SMain.SMainOutData sMainOutData = getSMain().refSMainOutData();
        VarCharBindableGroup extTransmitIdVc = sMainOutData.refExtTransmitIdVc();
        NumberField tenderAmt = sMainOutData.refTenderAmt();
        StringField accountingDt = sMainOutData.refAccountingDt();
        StringField acctId = sMainOutData.refAcctId();
        StringField checkNbr = sMainOutData.refCheckNbr();
        StringField currencyCd = sMainOutData.refCurrencyCd();
        StringField currencyCdD = sMainOutData.refCurrencyCdD();
        StringField custId = sMainOutData.refCustId();
        StringField encrMicrId = sMainOutData.refEncrMicrId();
        StringField extBatchId = sMainOutData.refExtBatchId();
        StringField extReferenceId = sMainOutData.refExtReferenceId();
        StringField extSourceId = sMainOutData.refExtSourceId();
        StringField hashMicrId = sMainOutData.refHashMicrId();
        StringField micrId = sMainOutData.refMicrId();
        StringField name1 = sMainOutData.refName1();
        StringField suspenseSaId = sMainOutData.refSuspenseSaId();
        StringField tenderTypeCd = sMainOutData.refTenderTypeCd();
        StringField tndrCtlId = sMainOutData.refTndrCtlId();
        puplbsstg3csr.fetchRow();
        puplbsstg3csr.getColumn(1, extSourceId);
        puplbsstg3csr.getColumn(2, extTransmitIdVc);
        puplbsstg3csr.getColumn(3, extBatchId);
        puplbsstg3csr.getColumn(4, extReferenceId);
        puplbsstg3csr.getColumn(5, tenderAmt);
        puplbsstg3csr.getColumn(6, accountingDt);
        puplbsstg3csr.getColumn(7, tenderTypeCd);
        puplbsstg3csr.getColumn(8, custId);
        puplbsstg3csr.getColumn(9, micrId);
        puplbsstg3csr.getColumn(10, encrMicrId);
        puplbsstg3csr.getColumn(11, hashMicrId);
        puplbsstg3csr.getColumn(12, name1);
        puplbsstg3csr.getColumn(13, checkNbr);
        puplbsstg3csr.getColumn(14, acctId);
        puplbsstg3csr.getColumn(15, currencyCd);
        puplbsstg3csr.getColumn(16, currencyCdD);
        puplbsstg3csr.getColumn(17, tndrCtlId);
        puplbsstg3csr.getColumn(18, suspenseSaId);
        StringField extTransmitId = sMainOutData.refExtTransmitId();
        StringField extTransmitId49 = extTransmitIdVc.refValue();
        extTransmitId.setValue(extTransmitId49);
    } else if (sqlAction.isActionClose()) {              
        if (puplbsstg3csr != null) { puplbsstg3csr.close(); }
        puplbsstg3csr = null;
    } else { 
        getSubSystemMessageNumber().setCommSqlStmtInv();
    }
  }
  /* ZS470-SQL-SECTION-END            */

  /* ZS480-SQL-SECTION-START          */
  protected void perform_ZS480_SETUP_SQL_S_SUSACCT() {
    // Reads the account and currency of one SA by SA_ID.
    SSusacct.SSusacctOutData sSusacctOutData = getSSusacct().refSSusacctOutData();
    StringField acctId = sSusacctOutData.refAcctId();
    StringField currencyCd = sSusacctOutData.refCurrencyCd();
    StringField saId =  getSSusacct().refSSusacctInData().refSaId();
    SingleSelect select = 
    createSingleSelect(getSSusacct().refSqlName(), "               SELECT                  ACCT_ID,                  CURRENCY_CD               FROM                  CI_SA               WHERE                  SA_ID = :S-SUSACCT-IN-DATA.SA-ID");
    select.bind("S-SUSACCT-IN-DATA.SA-ID", saId);
    select.executeSelect();
    select.getColumn(1, acctId);
    select.getColumn(2, currencyCd);
  }
  /* ZS480-SQL-SECTION-END            */

  /* ZS490-SQL-SECTION-START          */
  protected void perform_ZS490_SETUP_SQL_U_CSTG() {
    // Sets the staging flag and PAY_TENDER_ID of the row identified by the four external ids.
    UCstg.UCstgInData uCstgInData = getUCstg().refUCstgInData();
    VarCharBindableGroup extTransmitIdVc = uCstgInData.refExtTransmitIdVc();
    NumberField vcLen = getCLSD().refZclsd().refVcLen();
    StringField extTransmitId = extTransmitIdVc.refValue();
    vcLen.setValue(extTransmitId.getLength());
    // Trim trailing spaces to get the varchar length
    while (!vcLen.equalTo(1L) && extTransmitId.subpart(vcLen, 1).isSpaces()) { 
        vcLen.decrement(); 
    }
    NumberField extTransmitIdLen = extTransmitIdVc.refLength();
    extTransmitIdLen.setValue(vcLen);
    FieldCICPPTS8 payTndStgStFlg = uCstgInData.refPayTndStgStFlg();
    StringField extBatchId = uCstgInData.refExtBatchId();
    StringField extReferenceId = uCstgInData.refExtReferenceId();
    StringField extSourceId = uCstgInData.refExtSourceId();
    StringField payTenderId = uCstgInData.refPayTenderId();
    SQLUpdate updateSQL =  
    createUpdate(getUCstg().refSqlName(), "               UPDATE                   CI_PAY_TNDR_ST               SET                PAY_TND_STG_ST_FLG = :U-CSTG-IN-DATA.PAY-TND-STG-ST-FLG,                PAY_TENDER_ID = :U-CSTG-IN-DATA.PAY-TENDER-ID               WHERE                EXT_SOURCE_ID = :U-CSTG-IN-DATA.EXT-SOURCE-ID               AND                EXT_TRANSMIT_ID = :U-CSTG-IN-DATA.EXT-TRANSMIT-ID-VC               AND                EXT_BATCH_ID = :U-CSTG-IN-DATA.EXT-BATCH-ID               AND                EXT_REFERENCE_ID = :U-CSTG-IN-DATA.EXT-REFERENCE-ID");
    updateSQL.bind("U-CSTG-IN-DATA.PAY-TND-STG-ST-FLG", payTndStgStFlg);
    updateSQL.bind("U-CSTG-IN-DATA.PAY-TENDER-ID", payTenderId);
    updateSQL.bind("U-CSTG-IN-DATA.EXT-SOURCE-ID", extSourceId);
    updateSQL.bind("U-CSTG-IN-DATA.EXT-TRANSMIT-ID-VC", extTransmitIdVc);
    updateSQL.bind("U-CSTG-IN-DATA.EXT-BATCH-ID", extBatchId);
    updateSQL.bind("U-CSTG-IN-DATA.EXT-REFERENCE-ID", extReferenceId);
    updateSQL.execute();
  }
  /* ZS490-SQL-SECTION-END            */

  /* ZS500-SQL-SECTION-START          */
  protected void perform_ZS500_SETUP_SQL_U_ESTG() {    
    // Sets only the staging flag of the row identified by the four external ids.
    UEstg.UEstgInData uEstgInData = getUEstg().refUEstgInData();
    VarCharBindableGroup extTransmitIdVc = uEstgInData.refExtTransmitIdVc();
    NumberField vcLen = getCLSD().refZclsd().refVcLen();    
    StringField extTransmitId = extTransmitIdVc.refValue();    
    vcLen.setValue(extTransmitId.getLength());    
    // Trim trailing spaces to get the varchar length
    while (!vcLen.equalTo(1L) && extTransmitId.subpart(vcLen, 1).isSpaces()) {
        vcLen.decrement();
    }
    NumberField extTransmitIdLen = extTransmitIdVc.refLength();    
    extTransmitIdLen.setValue(vcLen);    
    FieldCICPPTS8 payTndStgStFlg = uEstgInData.refPayTndStgStFlg();    
    StringField extBatchId = uEstgInData.refExtBatchId();    
    StringField extReferenceId = uEstgInData.refExtReferenceId();    
    StringField extSourceId = uEstgInData.refExtSourceId();    
    SQLUpdate updateSQL = 
    createUpdate(getUEstg().refSqlName(), "               UPDATE                   CI_PAY_TNDR_ST               SET                PAY_TND_STG_ST_FLG = :U-ESTG-IN-DATA.PAY-TND-STG-ST-FLG               WHERE                EXT_SOURCE_ID = :U-ESTG-IN-DATA.EXT-SOURCE-ID               AND                EXT_TRANSMIT_ID = :U-ESTG-IN-DATA.EXT-TRANSMIT-ID-VC               AND                EXT_BATCH_ID = :U-ESTG-IN-DATA.EXT-BATCH-ID               AND                EXT_REFERENCE_ID = :U-ESTG-IN-DATA.EXT-REFERENCE-ID");
    updateSQL.bind("U-ESTG-IN-DATA.PAY-TND-STG-ST-FLG", payTndStgStFlg);    
    updateSQL.bind("U-ESTG-IN-DATA.EXT-SOURCE-ID", extSourceId);    
    updateSQL.bind("U-ESTG-IN-DATA.EXT-TRANSMIT-ID-VC", extTransmitIdVc);    
    updateSQL.bind("U-ESTG-IN-DATA.EXT-BATCH-ID", extBatchId);    
    updateSQL.bind("U-ESTG-IN-DATA.EXT-REFERENCE-ID", extReferenceId);    
    updateSQL.execute();    
  }
  /* ZS500-SQL-SECTION-END            */

  /* ZS510-SQL-SECTION-START          */
  protected void perform_ZS510_SETUP_SQL_S_TNDRST() {
    // Duplicate-old-account cursor: pending tenders whose trimmed CUST_ID is the old account id of
    // two SAs on different accounts, the first SA's account in range, and the CUST_ID not itself
    // an account.
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();
    if (sqlAction.isActionOpen()) {
        STndrst.STndrstInData sTndrstInData = getSTndrst().refSTndrstInData();
        FieldCICPDCS8 depCtlStgStFlg = sTndrstInData.refDepCtlStgStFlg();
        FieldCICPPTS8 payTndStgStFlg = sTndrstInData.refPayTndStgStFlg();
        StringField acctIdHigh = sTndrstInData.refAcctIdHigh();
        StringField acctIdLow = sTndrstInData.refAcctIdLow();
        uplbstndrstcsr =  
        createCursor(getSTndrst().refSqlName(), "                         SELECT DISTINCT                            TNDRST.EXT_SOURCE_ID,                            TNDRST.EXT_TRANSMIT_ID,                            TNDRST.EXT_BATCH_ID,                            TNDRST.EXT_REFERENCE_ID,                            TNDRST.CUST_ID                         FROM                            CI_PAY_TNDR_ST TNDRST,                            CI_SA SA1,                            CI_SA SA2,                            CI_DEP_CTL_ST DEPCTLST,                            CI_TNDR_CTL_ST TNDRCTLST,                            CI_TNDR_SRCE TSRCE                         WHERE                                SA1.OLD_ACCT_ID =                                    RTRIM(TNDRST.CUST_ID)                             AND SA2.OLD_ACCT_ID = SA1.OLD_ACCT_ID                            AND SA1.ACCT_ID <> SA2.ACCT_ID                            AND TNDRST.PAY_TND_STG_ST_FLG =                                :S-TNDRST-IN-DATA.PAY-TND-STG-ST-FLG                            AND SA1.ACCT_ID BETWEEN                                 :S-TNDRST-IN-DATA.ACCT-ID-LOW AND                                 :S-TNDRST-IN-DATA.ACCT-ID-HIGH                            AND NOT EXISTS                               (SELECT 'X'                                FROM                                   CI_ACCT ACCT                                WHERE                                   ACCT.ACCT_ID = TNDRST.CUST_ID)                            AND DEPCTLST.DEP_CTL_STG_ST_FLG =                                 :S-TNDRST-IN-DATA.DEP-CTL-STG-ST-FLG                            AND TNDRCTLST.EXT_SOURCE_ID =                                               DEPCTLST.EXT_SOURCE_ID                            AND TNDRCTLST.EXT_TRANSMIT_ID =                                             DEPCTLST.EXT_TRANSMIT_ID                            AND TNDRST.EXT_SOURCE_ID =                                              TNDRCTLST.EXT_SOURCE_ID                            AND TNDRST.EXT_TRANSMIT_ID =                                            TNDRCTLST.EXT_TRANSMIT_ID                            AND TNDRST.EXT_BATCH_ID =                                               TNDRCTLST.EXT_BATCH_ID                            AND TSRCE.EXT_SOURCE_ID =                                              TNDRCTLST.EXT_SOURCE_ID");
        uplbstndrstcsr.bind("S-TNDRST-IN-DATA.PAY-TND-STG-ST-FLG", payTndStgStFlg);
        uplbstndrstcsr.bind("S-TNDRST-IN-DATA.ACCT-ID-LOW", acctIdLow);
        uplbstndrstcsr.bind("S-TNDRST-IN-DATA.ACCT-ID-HIGH", acctIdHigh);
        uplbstndrstcsr.bind("S-TNDRST-IN-DATA.DEP-CTL-STG-ST-FLG", depCtlStgStFlg);
        uplbstndrstcsr.open();
    } else if (sqlAction.isActionFetch()) {
        STndrst.STndrstOutData sTndrstOutData = getSTndrst().refSTndrstOutData();
        VarCharBindableGroup extTransmitIdVc = sTndrstOutData.refExtTransmitIdVc();
        StringField custId = sTndrstOutData.refCustId();
        StringField extBatchId = sTndrstOutData.refExtBatchId();
        StringField extReferenceId = sTndrstOutData.refExtReferenceId();
        StringField extSourceId = sTndrstOutData.refExtSourceId();
        uplbstndrstcsr.fetchRow();
        uplbstndrstcsr.getColumn(1, extSourceId);
        uplbstndrstcsr.getColumn(2, extTransmitIdVc);
        uplbstndrstcsr.getColumn(3, extBatchId);
        uplbstndrstcsr.getColumn(4, extReferenceId);
        uplbstndrstcsr.getColumn(5, custId);
        StringField extTransmitId = sTndrstOutData.refExtTransmitId();
        StringField extTransmitId49 = extTransmitIdVc.refValue();
        extTransmitId.setValue(extTransmitId49);
    } else if (sqlAction.isActionClose()) {              
        if (uplbstndrstcsr != null) { uplbstndrstcsr.close(); }
        uplbstndrstcsr = null;
    } else { 
        getSubSystemMessageNumber().setCommSqlStmtInv();
    }
  }
  /* ZS510-SQL-SECTION-END            */

  /* ZS515-SQL-SECTION-START          */
  protected void perform_ZS515_SETUP_SQL_U_TNDRST() {
    // Sets only the staging flag of the row identified by the S_TNDRST keys.
    UTndrst.UTndrstInData uTndrstInData = getUTndrst().refUTndrstInData();
    VarCharBindableGroup extTransmitIdVc = uTndrstInData.refExtTransmitIdVc();
    NumberField vcLen = getCLSD().refZclsd().refVcLen();
    StringField extTransmitId = extTransmitIdVc.refValue();
    vcLen.setValue(extTransmitId.getLength());
    // Trim trailing spaces to get the varchar length
    while (!vcLen.equalTo(1L) && extTransmitId.subpart(vcLen, 1).isSpaces()) { 
        vcLen.decrement(); 
    }
    NumberField extTransmitIdLen = extTransmitIdVc.refLength();
    extTransmitIdLen.setValue(vcLen);
    FieldCICPPTS8 payTndStgStFlg = uTndrstInData.refPayTndStgStFlg();
    StringField extBatchId = uTndrstInData.refExtBatchId();
    StringField extReferenceId = uTndrstInData.refExtReferenceId();
    StringField extSourceId = uTndrstInData.refExtSourceId();
    SQLUpdate updateSQL =  
    createUpdate(getUTndrst().refSqlName(), "               UPDATE CI_PAY_TNDR_ST               SET PAY_TND_STG_ST_FLG =                                 :U-TNDRST-IN-DATA.PAY-TND-STG-ST-FLG               WHERE                   EXT_SOURCE_ID = :U-TNDRST-IN-DATA.EXT-SOURCE-ID               AND EXT_TRANSMIT_ID =                                :U-TNDRST-IN-DATA.EXT-TRANSMIT-ID-VC               AND EXT_BATCH_ID = :U-TNDRST-IN-DATA.EXT-BATCH-ID               AND EXT_REFERENCE_ID = :U-TNDRST-IN-DATA.EXT-REFERENCE-ID");
    updateSQL.bind("U-TNDRST-IN-DATA.PAY-TND-STG-ST-FLG", payTndStgStFlg);
    updateSQL.bind("U-TNDRST-IN-DATA.EXT-SOURCE-ID", extSourceId);
    updateSQL.bind("U-TNDRST-IN-DATA.EXT-TRANSMIT-ID-VC", extTransmitIdVc);
    updateSQL.bind("U-TNDRST-IN-DATA.EXT-BATCH-ID", extBatchId);
    updateSQL.bind("U-TNDRST-IN-DATA.EXT-REFERENCE-ID", extReferenceId);
    updateSQL.execute();
  }
  /* ZS515-SQL-SECTION-END            */

    protected void perform_ZS520_SETUP_SQL_I_TNDREXC() {
        // Inserts the duplicate-old-account exception. Parameters 1 to 3 come from the source id,
        // the fixed transmit id and the batch id, and parameters 6 to 9, review user and comments
        // are blank.
        ITndrexc.ITndrexcInData iTndrexcInData = getITndrexc().refITndrexcInData();
        VarCharBindableGroup callSeqVc = iTndrexcInData.refCallSeqVc();
        VarCharBindableGroup expMsgVc = iTndrexcInData.refExpMsgVc();
        VarCharBindableGroup extTransmitIdVc = iTndrexcInData.refExtTransmitIdVc();
        StringField expMsg = expMsgVc.refValue();
        StringField vcData = getCLSD().refZclsd().refVcData();
        vcData.setValue(expMsg);
        RecordCICZCLSDFragment.Zclsd.OptionLenNumberField optionLen = getCLSD().refZclsd().refOptionLen();
        optionLen.setOptionLong();
        SubprogramCICZCLSN.invoke(this);
        NumberField expMsgLen = expMsgVc.refLength();
        NumberField vcLen = getCLSD().refZclsd().refVcLen();
        expMsgLen.setValue(vcLen);
        StringField callSeq = callSeqVc.refValue();
        vcData.setValue(callSeq);
        optionLen.setOptionLong();
        SubprogramCICZCLSN.invoke(this);
        NumberField callSeqLen = callSeqVc.refLength();
        callSeqLen.setValue(vcLen);
        NullIndicator iTndrexcIndCreDttm = getIndVars().refITndrexcIndCreDttm();
        StringField creDttm = iTndrexcInData.refCreDttm();
        if (creDttm.isSpaces()) {
        iTndrexcIndCreDttm.setIndNull();
        } else {
            iTndrexcIndCreDttm.setIndOk();
        }
        StringField extTransmitId = extTransmitIdVc.refValue();
        // Trim trailing spaces to get the varchar length
        vcLen.setValue(extTransmitId.getLength());
        while  (!vcLen.equalTo(1L) &&
        (extTransmitId.subpart(vcLen, 1).isSpaces())){
            vcLen.decrement();
        }
        NumberField extTransmitIdLen = extTransmitIdVc.refLength();
        extTransmitIdLen.setValue(vcLen);
        NumberField messageCatNbr = iTndrexcInData.refMessageCatNbr();
        NumberField messageNbr = iTndrexcInData.refMessageNbr();
        StringField extBatchId = iTndrexcInData.refExtBatchId();
        StringField extReferenceId = iTndrexcInData.refExtReferenceId();
        StringField extSourceId = iTndrexcInData.refExtSourceId();
        StringField userId = iTndrexcInData.refUserId();
        VarCharBindableGroup messageParm4Vc = iTndrexcInData.refMessageParm4Vc();
        VarCharBindableGroup messageParm5Vc = iTndrexcInData.refMessageParm5Vc();
        SQLUpdate updateSQL = createUpdate(getITndrexc().refSqlName(),
            "                INSERT INTO" +
            "                  CI_TNDR_ST_EXCP" +
            "                (" +
            "                  EXT_SOURCE_ID," +
            "                  EXT_TRANSMIT_ID," +
            "                  EXT_BATCH_ID," +
            "                  EXT_REFERENCE_ID," +
            "                  MESSAGE_CAT_NBR," +
            "                  MESSAGE_NBR," +
            "                  EXP_MSG," +
            "                  MESSAGE_PARM1," +
            "                  MESSAGE_PARM2," +
            "                  MESSAGE_PARM3," +
            "                  MESSAGE_PARM4," +
            "                  MESSAGE_PARM5," +
            "                  MESSAGE_PARM6," +
            "                  MESSAGE_PARM7," +
            "                  MESSAGE_PARM8," +
            "                  MESSAGE_PARM9," +
            "                  CALL_SEQ," +
            "                  USER_ID," +
            "                  CRE_DTTM," +
            "                  REVIEW_COMP," +
            "                  REVIEW_USER_ID," +
            "                  COMMENTS)" +
            "                VALUES" +
            "                  (:I-TNDREXC-IN-DATA.EXT-SOURCE-ID," +
            "                  :I-TNDREXC-IN-DATA.EXT-TRANSMIT-ID-VC," +
            "                  :I-TNDREXC-IN-DATA.EXT-BATCH-ID," +
            "                  :I-TNDREXC-IN-DATA.EXT-REFERENCE-ID," +
            "                  :I-TNDREXC-IN-DATA.MESSAGE-CAT-NBR," +
            "                  :I-TNDREXC-IN-DATA.MESSAGE-NBR," +
            "                  :I-TNDREXC-IN-DATA.EXP-MSG-VC," +
            "                  :I-TNDREXC-IN-DATA.EXT-SOURCE-ID," +
            "                  :I-TNDREXC-IN-DATA.EXT-TRANSMIT-ID," +
            "                  :I-TNDREXC-IN-DATA.EXT-BATCH-ID," +
            "                  :I-TNDREXC-IN-DATA.MESSAGE-PARM4-VC," +
            "                  :I-TNDREXC-IN-DATA.MESSAGE-PARM5-VC," +
            "                  ' '," +
            "                  ' '," +
            "                  ' '," +
            "                  ' '," +
            "                  :I-TNDREXC-IN-DATA.CALL-SEQ-VC," +
            "                  :I-TNDREXC-IN-DATA.USER-ID," +
            "                  :I-TNDREXC-IN-DATA.CRE-DTTM," +
            "                  'N'," +
            "                  ' '," +
            "                  ' ')");
        //Bind variables
        updateSQL.bind("I-TNDREXC-IN-DATA.EXT-SOURCE-ID", extSourceId);
        updateSQL.bind("I-TNDREXC-IN-DATA.EXT-TRANSMIT-ID-VC", extTransmitIdVc);
        updateSQL.bind("I-TNDREXC-IN-DATA.EXT-BATCH-ID", extBatchId);
        updateSQL.bind("I-TNDREXC-IN-DATA.EXT-REFERENCE-ID", extReferenceId);
        updateSQL.bind("I-TNDREXC-IN-DATA.MESSAGE-CAT-NBR", messageCatNbr);
        updateSQL.bind("I-TNDREXC-IN-DATA.MESSAGE-NBR", messageNbr);
        updateSQL.bind("I-TNDREXC-IN-DATA.EXP-MSG-VC", expMsgVc);
        // The fixed 50-character transmit id is bound as parameter 2, beside the trimmed varchar
        // used for the key column.
        updateSQL.bind("I-TNDREXC-IN-DATA.EXT-TRANSMIT-ID", extTransmitId);
        updateSQL.bind("I-TNDREXC-IN-DATA.MESSAGE-PARM4-VC", messageParm4Vc);
        updateSQL.bind("I-TNDREXC-IN-DATA.MESSAGE-PARM5-VC", messageParm5Vc);
        updateSQL.bind("I-TNDREXC-IN-DATA.CALL-SEQ-VC", callSeqVc);
        updateSQL.bind("I-TNDREXC-IN-DATA.USER-ID", userId);
        updateSQL.bind("I-TNDREXC-IN-DATA.CRE-DTTM", creDttm, getIndVars().refITndrexcIndCreDttm());
        updateSQL.execute();
    }

    /**
     * Returns 'X' when the customer id is the non-blank old account id of SAs on at least two
     * different accounts.
     */
    protected void perform_ZS530_SETUP_SQL_S_CNTOACCT() {
        NumberField vcLen = getCLSD().refZclsd().refVcLen();
        StringField vcData = getCLSD().refZclsd().refVcData();
        vcData.initialize();
        vcLen.initialize();
        VarCharBindableGroup custIdVc = getSCntoacct().refSCntoacctInData().refCustIdVc();
        StringField custId = custIdVc.refValue();
        vcData.setValue(custId);
        RecordCICZCLSDFragment.Zclsd.OptionLenNumberField optionLen = getCLSD().refZclsd().refOptionLen();
        optionLen.setOptionDescr();
        SubprogramCICZCLSN.invoke(this);
        NumberField custIdLen = custIdVc.refLength();
        custIdLen.setValue(vcLen);
        StringField cntx = getSCntoacct().refSCntoacctOutData().refCntx();
        SingleSelect select = createSingleSelect(getSCntoacct().refSqlName(),
            "               SELECT DISTINCT 'X'" +
            "               FROM" +
            "                  CI_SA SA1," +
            "                  CI_SA SA2" +
            "              WHERE" +
            "                  SA1.OLD_ACCT_ID = :S-CNTOACCT-IN-DATA.CUST-ID-VC" +
            "              AND SA1.OLD_ACCT_ID <> ' '" +
            "              AND SA2.OLD_ACCT_ID <> ' '" +
            "              AND SA2.OLD_ACCT_ID = SA1.OLD_ACCT_ID" +
            "              AND SA1.ACCT_ID <> SA2.ACCT_ID");
        //Bind variables
        select.bind("S-CNTOACCT-IN-DATA.CUST-ID-VC", custIdVc);
        select.executeSelect();
        select.getColumn(1, cntx);
    }

    /**
     * Returns 'X' when any in-progress deposit control has a pending tender whose old account id
     * maps to more than one account inside this thread's range.
     */
    protected void perform_ZS540_SETUP_SQL_S_OACPTND() {
        SOacptnd.SOacptndInData sOacptndInData = getSOacptnd().refSOacptndInData();
        FieldCICPDCS8 depCtlStgStFlg = sOacptndInData.refDepCtlStgStFlg();
        StringField acctIdHigh = sOacptndInData.refAcctIdHigh();
        StringField acctIdLow = sOacptndInData.refAcctIdLow();
        StringField oldAcct = getSOacptnd().refSOacptndOutData().refOldAcct();
        SingleSelect select = createSingleSelect(getSOacptnd().refSqlName(),
            "             SELECT" +
            "                'X'" +
            "             FROM" +
            "                CI_DEP_CTL_ST DEPCTLST" +
            "             WHERE EXISTS" +
            "              (SELECT 'X'" +
            "               FROM" +
            "                    CI_PAY_TNDR_ST TNDRST," +
            "                    CI_SA SA1," +
            "                    CI_SA SA2" +
            "               WHERE" +
            "                     SA1.OLD_ACCT_ID =" +
            "                          RTRIM(TNDRST.CUST_ID)" +
            "                  AND SA1.OLD_ACCT_ID = SA2.OLD_ACCT_ID" +
            "                 AND SA1.ACCT_ID <> SA2.ACCT_ID" +
            "                 AND SA1.OLD_ACCT_ID <> ' '" +
            "                 AND SA2.OLD_ACCT_ID <> ' '" +
            "                 AND TNDRST.PAY_TND_STG_ST_FLG = '10'" +
            "                 AND SA1.ACCT_ID BETWEEN" +
            "                                  :S-OACPTND-IN-DATA.ACCT-ID-LOW" +
            "                              AND :S-OACPTND-IN-DATA.ACCT-ID-HIGH" +
            "                 AND NOT EXISTS (" +
            "                       SELECT 'X'" +
            "                       FROM" +
            "                          CI_ACCT ACCT" +
            "                       WHERE" +
            "                          ACCT.ACCT_ID = TNDRST.CUST_ID)" +
            "                 AND DEPCTLST.DEP_CTL_STG_ST_FLG =" +
            "                         :S-OACPTND-IN-DATA.DEP-CTL-STG-ST-FLG" +
            "                 AND TNDRST.EXT_SOURCE_ID =" +
            "                         DEPCTLST.EXT_SOURCE_ID" +
            "                 AND TNDRST.EXT_TRANSMIT_ID =" +
            "                         DEPCTLST.EXT_TRANSMIT_ID)");
        //Bind variables
        select.bind("S-OACPTND-IN-DATA.ACCT-ID-LOW", acctIdLow);
        select.bind("S-OACPTND-IN-DATA.ACCT-ID-HIGH", acctIdHigh);
        select.bind("S-OACPTND-IN-DATA.DEP-CTL-STG-ST-FLG", depCtlStgStFlg);
        select.executeSelect();
        select.getColumn(1, oldAcct);
    }

    /**
     * Characteristic staging cursor for one tender and one entity flag. The fetch fills every
     * column that the pay event, tender and payment characteristic records take by name.
     */
    protected void perform_ZS550_SETUP_SQL_S_TNDRSTCH() {
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();
        if (sqlAction.isActionOpen()) {
            STndrstch.STndrstchInData sTndrstchInData = getSTndrstch().refSTndrstchInData();
            VarCharBindableGroup extTransmitIdVcOfSTndrstchInDataOfSTndrstch = sTndrstchInData.refExtTransmitIdVc();
            NumberField vcLen = getCLSD().refZclsd().refVcLen();
            StringField extTransmitIdOfSTndrstchInDataOfSTndrstch = extTransmitIdVcOfSTndrstchInDataOfSTndrstch.refValue();
            // Trim trailing spaces to get the varchar length
            vcLen.setValue(extTransmitIdOfSTndrstchInDataOfSTndrstch.getLength());
            while  (!vcLen.equalTo(1L) &&
            (extTransmitIdOfSTndrstchInDataOfSTndrstch.subpart(vcLen, 1).isSpaces())){
                vcLen.decrement();
            }
            NumberField extTransmitIdLen = extTransmitIdVcOfSTndrstchInDataOfSTndrstch.refLength();
            extTransmitIdLen.setValue(vcLen);
            FieldCICPPCH8 payCharEntFlgOfSTndrstchInDataOfSTndrstch = sTndrstchInData.refPayCharEntFlg();
            StringField extBatchIdOfSTndrstchInDataOfSTndrstch = sTndrstchInData.refExtBatchId();
            StringField extReferenceIdOfSTndrstchInDataOfSTndrstch = sTndrstchInData.refExtReferenceId();
            StringField extSourceIdOfSTndrstchInDataOfSTndrstch = sTndrstchInData.refExtSourceId();
            uplbstndrstchcsr = createCursor(getSTndrstch().refSqlName(),
                "                       SELECT" +
                "                         EXT_SOURCE_ID," +
                "                         EXT_TRANSMIT_ID," +
                "                         EXT_BATCH_ID," +
                "                         EXT_REFERENCE_ID," +
                "                         PAY_CHAR_ENT_FLG," +
                "                         CHAR_TYPE_CD," +
                "                         SEQ_NUM," +
                "                         CHAR_VAL," +
                "                         ADHOC_CHAR_VAL," +
                "                         CHAR_VAL_FK1," +
                "                         CHAR_VAL_FK2," +
                "                         CHAR_VAL_FK3," +
                "                         CHAR_VAL_FK4," +
                "                         CHAR_VAL_FK5," +
                "                         SRCH_CHAR_VAL," +
                "                         VERSION" +
                "                       FROM" +
                "                         CI_PAY_TNDR_ST_CHAR" +
                "                       WHERE" +
                "                         EXT_SOURCE_ID" +
                "                            = :S-TNDRSTCH-IN-DATA.EXT-SOURCE-ID" +
                "                         AND" +
                "                         EXT_TRANSMIT_ID" +
                "                            = :S-TNDRSTCH-IN-DATA.EXT-TRANSMIT-ID-VC" +
                "                         AND" +
                "                         EXT_BATCH_ID" +
                "                            = :S-TNDRSTCH-IN-DATA.EXT-BATCH-ID" +
                "                         AND" +
                "                         EXT_REFERENCE_ID" +
                "                            = :S-TNDRSTCH-IN-DATA.EXT-REFERENCE-ID" +
                "                         AND" +
                "                         PAY_CHAR_ENT_FLG" +
                "                            = :S-TNDRSTCH-IN-DATA.PAY-CHAR-ENT-FLG");
            //Bind variables
            uplbstndrstchcsr.bind("S-TNDRSTCH-IN-DATA.EXT-SOURCE-ID", extSourceIdOfSTndrstchInDataOfSTndrstch);
            uplbstndrstchcsr.bind("S-TNDRSTCH-IN-DATA.EXT-TRANSMIT-ID-VC", extTransmitIdVcOfSTndrstchInDataOfSTndrstch);
            uplbstndrstchcsr.bind("S-TNDRSTCH-IN-DATA.EXT-BATCH-ID", extBatchIdOfSTndrstchInDataOfSTndrstch);
            uplbstndrstchcsr.bind("S-TNDRSTCH-IN-DATA.EXT-REFERENCE-ID", extReferenceIdOfSTndrstchInDataOfSTndrstch);
            uplbstndrstchcsr.bind("S-TNDRSTCH-IN-DATA.PAY-CHAR-ENT-FLG", payCharEntFlgOfSTndrstchInDataOfSTndrstch);
            uplbstndrstchcsr.open();
        } else if (sqlAction.isActionFetch()) {
            STndrstch.STndrstchOutData sTndrstchOutData = getSTndrstch().refSTndrstchOutData();
            VarCharBindableGroup extTransmitIdVcOfSTndrstchOutDataOfSTndrstch = sTndrstchOutData.refExtTransmitIdVc();
            FieldCICPPCH8 payCharEntFlgOfSTndrstchOutDataOfSTndrstch = sTndrstchOutData.refPayCharEntFlg();
            NumberField seqNum = sTndrstchOutData.refSeqNum();
            NumberField version = sTndrstchOutData.refVersion();
            StringField adhocCharVal = sTndrstchOutData.refAdhocCharVal();
            StringField charTypeCd = sTndrstchOutData.refCharTypeCd();
            StringField charVal = sTndrstchOutData.refCharVal();
            StringField charValFk1 = sTndrstchOutData.refCharValFk1();
            StringField charValFk2 = sTndrstchOutData.refCharValFk2();
            StringField charValFk3 = sTndrstchOutData.refCharValFk3();
            StringField charValFk4 = sTndrstchOutData.refCharValFk4();
            StringField charValFk5 = sTndrstchOutData.refCharValFk5();
            StringField extBatchIdOfSTndrstchOutDataOfSTndrstch = sTndrstchOutData.refExtBatchId();
            StringField extReferenceIdOfSTndrstchOutDataOfSTndrstch = sTndrstchOutData.refExtReferenceId();
            StringField extSourceIdOfSTndrstchOutDataOfSTndrstch = sTndrstchOutData.refExtSourceId();
            StringField srchCharVal = sTndrstchOutData.refSrchCharVal();
            uplbstndrstchcsr.fetchRow();
            uplbstndrstchcsr.getColumn(1, extSourceIdOfSTndrstchOutDataOfSTndrstch);
            uplbstndrstchcsr.getColumn(2, extTransmitIdVcOfSTndrstchOutDataOfSTndrstch);
            uplbstndrstchcsr.getColumn(3, extBatchIdOfSTndrstchOutDataOfSTndrstch);
            uplbstndrstchcsr.getColumn(4, extReferenceIdOfSTndrstchOutDataOfSTndrstch);
            uplbstndrstchcsr.getColumn(5, payCharEntFlgOfSTndrstchOutDataOfSTndrstch);
            uplbstndrstchcsr.getColumn(6, charTypeCd);
            uplbstndrstchcsr.getColumn(7, seqNum);
            uplbstndrstchcsr.getColumn(8, charVal);
            uplbstndrstchcsr.getColumn(9, adhocCharVal);
            uplbstndrstchcsr.getColumn(10, charValFk1);
            uplbstndrstchcsr.getColumn(11, charValFk2);
            uplbstndrstchcsr.getColumn(12, charValFk3);
            uplbstndrstchcsr.getColumn(13, charValFk4);
            uplbstndrstchcsr.getColumn(14, charValFk5);
            uplbstndrstchcsr.getColumn(15, srchCharVal);
            uplbstndrstchcsr.getColumn(16, version);
            StringField extTransmitId49 = extTransmitIdVcOfSTndrstchOutDataOfSTndrstch.refValue();
            StringField extTransmitIdOfSTndrstchOutDataOfSTndrstch = sTndrstchOutData.refExtTransmitId();
            extTransmitIdOfSTndrstchOutDataOfSTndrstch.setValue(extTransmitId49);
        } else if (sqlAction.isActionClose()) {
            if (uplbstndrstchcsr != null) {
                uplbstndrstchcsr.close();
            }
            uplbstndrstchcsr = null;
        } else {
            getSubSystemMessageNumber().setCommSqlStmtInv();
        }
    }

    /**
     * Each of the following methods forwards to a common batch subprogram, passing this program
     * object so the subprogram works on the same shared areas.
     */
    void perform_ZB000_GET_BATCH_RUN_PARAMETERS() {
        SubprogramCICZBTCR.perform_ZB000_GET_BATCH_RUN_PARAMETERS(this);
    }

    void perform_ZB100_START_BATCH_RUN_THREAD() {
        SubprogramCICZBTCR.perform_ZB100_START_BATCH_RUN_THREAD(this);
    }

    /**
     * Commits and records the restart data set in ZBTCH.
     */
    public void perform_ZB200_COMMIT_WORK() {
        SubprogramCICZBTCR.perform_ZB200_COMMIT_WORK(this);
    }

    void perform_ZB300_ROLLBACK_WORK() {
        SubprogramCICZBTCR.perform_ZB300_ROLLBACK_WORK(this);
    }

    /**
     * Used for the severe tender path, before the exception row and error status are written and
     * committed.
     */
    public void perform_ZB310_ROLLBACK_TRANSACTION() {
        SubprogramCICZBTCR.perform_ZB310_ROLLBACK_TRANSACTION(this);
    }

    public void perform_ZB320_COMMIT_TRANSACTION() {
        SubprogramCICZBTCR.perform_ZB320_COMMIT_TRANSACTION(this);
    }

    void perform_ZB400_END_BATCH_RUN_THREAD() {
        SubprogramCICZBTCR.perform_ZB400_END_BATCH_RUN_THREAD(this);
    }

    /**
     * Checks the elapsed time and may set the ready-to-timeout flag that
     * perform_GA000_UPLOAD_TENDERS tests.
     */
    public void perform_ZB500_CHECK_TIMEOUT() {
        SubprogramCICZBTCR.perform_ZB500_CHECK_TIMEOUT(this);
    }

    public void perform_ZB520_GET_CURRENT_DTTM() {
        SubprogramCICZBTCR.perform_ZB520_GET_CURRENT_DTTM(this);
    }

    public void perform_ZB540_SET_TIMEOUT_DTTM() {
        SubprogramCICZBTCR.perform_ZB540_SET_TIMEOUT_DTTM(this);
    }

    /**
     * Clears the current message after it has been logged or written to an exception row.
     */
    public void perform_ZM100_CLEAR_MESSAGE() {
        SubprogramCICZCLRM.perform_ZM100_CLEAR_MESSAGE(this);
    }

    public void perform_ZM300_CLEAR_WARNING() {
        SubprogramCICZCLRM.perform_ZM300_CLEAR_WARNING(this);
    }

    /**
     * <p>Closes the locally opened cursors.
     */

    public void perform_ZC000_CLOSE_LOCAL_CURSORS() {
        SubprogramCICZCLCR.perform_ZC000_CLOSE_LOCAL_CURSORS(this);
    }

    /**
     * <p> This method is used to release all of the locally opened cursors.
     *
     */
    protected void perform_ZI000_RELEASE_LOCAL_CURSORS() {
        SubprogramCICZRLCR.perform_ZI000_RELEASE_LOCAL_CURSORS(this);
    }

    /**
     * Logs the current message through the common log message subprogram.
     */
    public void perform_ZM000_LOG_MESSAGE() {
        SubprogramCICZLOGM.perform_ZM000_LOG_MESSAGE(this);
    }

    public void perform_ZM100_OVERRIDE_MESSAGE() {
        SubprogramCICZLOGM.perform_ZM100_OVERRIDE_MESSAGE(this);
    }

    /**
     * Reports the failed statement, using the section name set in ERR-SECTION just before the
     * call.
     */
    public void perform_ZZ000_SQL_ERROR() {
        SubprogramCICZSQLE.perform_ZZ000_SQL_ERROR(this);
    }

    public void perform_ZZ888_DISPLAY_SQL_INFO() {
        SubprogramCICZSQLE.perform_ZZ888_DISPLAY_SQL_INFO(this);
    }

    public void perform_ZS000_STRING_ERROR() {
        SubprogramCICZSTRE.perform_ZS000_STRING_ERROR(this);
    }
public void perform_ZZ999_EXIT_PROGRAM() {
		SubprogramCICZEXTB.perform_ZZ999_EXIT_PROGRAM(this);
	}
	
	/**
	 * Stops the run when UPDATE-DOC-ID was not given or is not a valid yes/no value. It runs after
	 * the run parameters are read and before any tender is read.
	 */
	protected void perform_VA010_CHECK_PARMS()
	{
			logger.info(" IN START perform_VA010_CHECK_PARMS ");
		if ((getWParams().refUpdtDocIdSw().isSpaces())) {
			getSubSystemMessageNumber().setCommBatchToDoErr();
			logAndThrowError(new ProgramMessageParameter[]{new ProgramMessageParameter("CM_UPDT_DOCID_SW")});
		}
		if ((!getWParams().refUpdtDocIdSw().isSwIsValid())) {
			getSubSystemMessageNumber().setCommonBatchParmInv();
			logAndThrowError(new ProgramMessageParameter[]{new ProgramMessageParameter("CM_UPDT_DOCID_SW"), new ProgramMessageParameter(getWParams().refUpdtDocIdSw())});
		}
		logger.info(" IN END perform_VA010_CHECK_PARMS ");
	}
	
	/**
	 * Returns one pay event characteristic staging row per call, using the open, fetch and close
	 * cycle driven by the S-GPTCHR state. Perform_GC000_MAIN_STAGE_UP sets the input ids before
	 * the first call.
	 */
	protected void perform_XQ010_GET_PAY_TNDR_CHAR()
	{
		logger.info(" IN START perform_XQ010_GET_PAY_TNDR_CHAR ");
		WFlags.SGptChrStatusFlgStringField sGptChrStatusFlg = (getWFlags().refSGptChrStatusFlg());
		RecordCICZSQLNFragment.SqlInfo sqlInfo = (getZSQLN().refSqlInfo());
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = (sqlInfo.refSqlAction());
		RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = (sqlInfo.refSqlRtncd());
		StringField errSection = (getZSQLN().refMsgInfo().refErrSection());
		if ((sGptChrStatusFlg.isSGptChrInit())) {
			sqlAction.setActionOpen();
			sqlInfo.refSqlName().setValue(getSGPTCHR().refSqlName());
			perform_ZS000_EXEC_SQL();
			if ((sqlRtncd.isRtncdOk())) {
				sGptChrStatusFlg.setSGptChrMore();
			}
			else {
				errSection.setValue("XQ010 OPEN");
				perform_ZZ000_SQL_ERROR();
			}
		}
		if ((sGptChrStatusFlg.isSGptChrMore())) {
			(getSGPTCHR().refSGptChrOutData()).initialize();
			sqlAction.setActionFetch();
			sqlInfo.refSqlName().setValue(getSGPTCHR().refSqlName());
			perform_ZS000_EXEC_SQL();
			if ((!sqlRtncd.isRtncdOk())) {
				if ((sqlRtncd.isRtncdEnd())) {
					sGptChrStatusFlg.setSGptChrNoMore();
				}
				else {
					errSection.setValue("XQ010 FETCH");
					perform_ZZ000_SQL_ERROR();
				}
			}
		}
		if ((sGptChrStatusFlg.isSGptChrNoMore())) {
			sqlAction.setActionClose();
			sqlInfo.refSqlName().setValue(getSGPTCHR().refSqlName());
			perform_ZS000_EXEC_SQL();
			if ((!sqlRtncd.isRtncdOk())) {
				errSection.setValue("XQ010 CLOSE");
				perform_ZZ000_SQL_ERROR();
			}
		}
		logger.info(" IN END perform_XQ010_GET_PAY_TNDR_CHAR ");
	}
	
	/**
	 * Inserts the characteristic held in I_PEVTCH. Any code other than ok, such as a duplicate
	 * key, is reported as an SQL error.
	 */
	protected void perform_XQ020_INS_PAY_EVT_CHR()
	{
		logger.info(" IN START perform_XQ020_INS_PAY_EVT_CHR ");
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = (getZSQLN().refSqlInfo().refSqlAction());
		sqlAction.setActionInsert();
		RecordCICZSQLNFragment.SqlInfo sqlInfo = (getZSQLN().refSqlInfo());
		sqlInfo.refSqlName().setValue(getIPEVTCH().refSqlName());
		perform_ZS000_EXEC_SQL();
		RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = (sqlInfo.refSqlRtncd());
		if ((!sqlRtncd.isRtncdOk())) {
			StringField errSection = (getZSQLN().refMsgInfo().refErrSection());
			errSection.setValue("XQ020 INSERT");
			perform_ZZ000_SQL_ERROR();
		}
		logger.info(" IN END perform_XQ020_INS_PAY_EVT_CHR ");
	}
	
	/**
	 * Runs the DOC_ID update with the pay event id and document id held in U_DOCID.
	 */
	protected void perform_XQ030_UPDATE_DOC_ID()
	{
		logger.info(" IN START perform_XQ030_UPDATE_DOC_ID ");
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = (getZSQLN().refSqlInfo().refSqlAction());
		sqlAction.setActionUpdate();
		RecordCICZSQLNFragment.SqlInfo sqlInfo = (getZSQLN().refSqlInfo());
		sqlInfo.refSqlName().setValue(getUDocID().refSqlName());
		perform_ZS000_EXEC_SQL();
		RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = (sqlInfo.refSqlRtncd());
		if ((!sqlRtncd.isRtncdOk())) {
			StringField errSection = (getZSQLN().refMsgInfo().refErrSection());
			errSection.setValue("U-DOCID CHANGE");
			perform_ZZ000_SQL_ERROR();
		}
		logger.info(" IN END perform_XQ030_UPDATE_DOC_ID ");
	}
	
	/**
	 * Checks the characteristic type against the entity. Its row status is read by the caller.
	 */
	protected void perform_XC010_CHAR_ENTITY_ROW_MAIN()
	{
		logger.info(" IN START perform_XC010_CHAR_ENTITY_ROW_MAIN ");
		ProgramCIPTCHER.invoke(getStandardParameters(), getTCHER(), getTCHET());
		logger.info(" IN END perform_XC010_CHAR_ENTITY_ROW_MAIN ");
	}
	
	/**
	 * Reads the characteristic type and ends the program when the read sets an error.
	 */
	protected void perform_XC020_CHAR_TYPE_ROW_MAINT()
	{
		logger.info(" IN START perform_XC020_CHAR_TYPE_ROW_MAINT ");
		ProgramCIPTCHTR.invoke(getStandardParameters(), getTCHTR(), getTCHTT());
		RecordCICZSTATFragment.ProgramStatusStringField programStatus = (getZSTAT().refProgramStatus());
		if ((programStatus.isStatusError())) {
			perform_ZZ999_EXIT_PROGRAM();
		}
		logger.info(" IN END perform_XC020_CHAR_TYPE_ROW_MAINT ");
	}
	
	/**
	 * Handles the pay event characteristic staging cursor. The transmit id is bound from the fixed
	 * 50-character field, not from a trimmed varchar as the other cursors bind it.
	 */
	protected void perform_ZS550_SETUP_SQL_S_GPTCHR()
	{
		logger.info(" In perform_ZS550_SETUP_SQL_S_GPTCHR START ");
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = (getZSQLN().refSqlInfo().refSqlAction());
		if ((sqlAction.isActionOpen())) {
			logger.info(new StringBuilder(" In OPEN perform_ZS550_SETUP_SQL_S_GPTCHR START refSGptChrInData ").append(getSGPTCHR().refSGptChrInData()).toString());
			sgptchruplbcsr = createCursor(getSGPTCHR().refSqlName(), " SELECT PS.CHAR_TYPE_CD, PS.ADHOC_CHAR_VAL, PS.SEQ_NUM FROM    CM_PAY_EVT_CH_STG PS WHERE   PS.EXT_SOURCE_ID = :S-GPTCHR-IN-DATA.EXT-SOURCE-ID   AND PS.EXT_TRANSMIT_ID = :S-GPTCHR-IN-DATA.EXT-TRANSMIT-ID   AND PS.EXT_BATCH_ID = :S-GPTCHR-IN-DATA.EXT-BATCH-ID   AND PS.EXT_REFERENCE_ID = :S-GPTCHR-IN-DATA.EXT-REFERENCE-ID  ");
			sgptchruplbcsr.bind("S-GPTCHR-IN-DATA.EXT-SOURCE-ID", getSGPTCHR().refSGptChrInData().refExtSourceId());
			sgptchruplbcsr.bind("S-GPTCHR-IN-DATA.EXT-TRANSMIT-ID", getSGPTCHR().refSGptChrInData().refExtTransmitId());
			sgptchruplbcsr.bind("S-GPTCHR-IN-DATA.EXT-BATCH-ID", getSGPTCHR().refSGptChrInData().refExtBatchId());
			sgptchruplbcsr.bind("S-GPTCHR-IN-DATA.EXT-REFERENCE-ID", getSGPTCHR().refSGptChrInData().refExtReferenceId());
			sgptchruplbcsr.open();
		}
		else if ((sqlAction.isActionFetch())) {
			logger.info(" In FETCH perform_ZS550_SETUP_SQL_S_GPTCHR START ");
			sgptchruplbcsr.fetchRow();
			sgptchruplbcsr.getColumn(1, getSGPTCHR().refSGptChrOutData().refCharTypeCd());
			sgptchruplbcsr.getColumn(2, getSGPTCHR().refSGptChrOutData().refAdhocCharVal());
			sgptchruplbcsr.getColumn(3, getSGPTCHR().refSGptChrOutData().refSeqNum());
		}
		else if ((sqlAction.isActionClose())) {
			// The cursor is only closed and cleared when one exists.
			if (sgptchruplbcsr != null) {
				sgptchruplbcsr.close();
				sgptchruplbcsr = null;
				logger.info(new StringBuilder(" In CLOSE perform_ZS550_SETUP_SQL_S_GPTCHR ").append(getSGPTCHR().refSGptChrOutData()).toString());
			}
		}
		else {
			getSubSystemMessageNumber().setCommSqlStmtInv();
		}
		logger.info(" In  perform_ZS550_SETUP_SQL_S_GPTCHR END ");
	}
	
	/**
	 * Inserts a pay event characteristic with a blank CHAR_VAL, blank foreign-key and search
	 * values, and version 1.
	 */
	protected void perform_ZS560_SETUP_SQL_I_PEVTCH()
	{
		logger.info(new StringBuilder(" IN perform_ZS560_SETUP_SQL_I_PEVTCH START refIPevtChInData ").append(getIPEVTCH().refIPevtChInData()).toString());
		SQLUpdate preparedStatement = createUpdate(getIPEVTCH().refSqlName(), " INSERT INTO                  CI_PAY_EVT_CHAR                 (                  PAY_EVENT_ID,                  CHAR_TYPE_CD,                  SEQ_NUM,                  CHAR_VAL,                  ADHOC_CHAR_VAL,                  VERSION,                  CHAR_VAL_FK1,                  CHAR_VAL_FK2,                  CHAR_VAL_FK3,                  CHAR_VAL_FK4,                  CHAR_VAL_FK5,                  SRCH_CHAR_VAL) VALUES                   (:I-PEVTCH-IN-DATA.PAY-EVENT-ID,                  :I-PEVTCH-IN-DATA.CHAR-TYPE-CD,                  :I-PEVTCH-IN-DATA.SEQ-NUM,                  ' ',                  :I-PEVTCH-IN-DATA.ADHOC-CHAR-VAL,                  1,                  ' ',                  ' ',                  ' ',                  ' ',                  ' ',                  ' ') ");
		preparedStatement.bind("I-PEVTCH-IN-DATA.PAY-EVENT-ID", getIPEVTCH().refIPevtChInData().refPayEventId());
		preparedStatement.bind("I-PEVTCH-IN-DATA.CHAR-TYPE-CD", getIPEVTCH().refIPevtChInData().refCharTypeCd());
		preparedStatement.bind("I-PEVTCH-IN-DATA.SEQ-NUM", getIPEVTCH().refIPevtChInData().refSeqNum());
		preparedStatement.bind("I-PEVTCH-IN-DATA.ADHOC-CHAR-VAL", getIPEVTCH().refIPevtChInData().refAdhocCharVal());
		preparedStatement.execute();
		logger.info(" IN perform_ZS560_SETUP_SQL_I_PEVTCH END");
	}
	
	/**
	 * Sets DOC_ID on the pay event with the given PAY_EVENT_ID.
	 */
	protected void perform_ZS570_SETUP_SQL_U_DOCID()
	{
		logger.info(new StringBuilder(" IN perform_ZS570_SETUP_SQL_U_DOCID START refUDocIdInData ").append(getUDocID().refUDocIdInData()).toString());
		SQLUpdate updateSQL = createUpdate(getUDocID().refSqlName(), " UPDATE CI_PAY_EVENT PE SET PE.DOC_ID = :U-DOCID-IN-DATA.DOC-ID WHERE PE.PAY_EVENT_ID = :U-DOCID-IN-DATA.PAY-EVENT-ID ");
		updateSQL.bind("U-DOCID-IN-DATA.DOC-ID", getUDocID().refUDocIdInData().refDocId());
		updateSQL.bind("U-DOCID-IN-DATA.PAY-EVENT-ID", getUDocID().refUDocIdInData().refPayEventId());
		updateSQL.execute();
		logger.info(" IN perform_ZS570_SETUP_SQL_U_DOCID END ");
	}
}
