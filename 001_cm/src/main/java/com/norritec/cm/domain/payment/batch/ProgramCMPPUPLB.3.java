package com.norritec.cm.domain.payment.batch;

import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.BatchProgramCrsCls;
import com.norritec.base.api.program.ProgramStringLen;
import com.norritec.base.api.program.SqlIndexes;
import com.norritec.base.api.program.annotations.ArrayFieldRef;
import com.norritec.base.api.program.annotations.ExtendedSQLStringFieldType;
import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.VarCharBindGroupRef;
import com.norritec.base.api.program.sql.VarCharBindableGroup;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.MaxAmountStore;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.RecordCICZBTCH;
import com.norritec.base.domain.common.data.RecordCICZBTPN;
import com.norritec.base.domain.common.data.RecordCICZDTWK;
import com.norritec.base.domain.common.data.RecordCICZMSGG;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.base.support.program.types.RecordFactory;
import com.norritec.ccb.domain.common.data.RecordCICZDTWN;
import com.norritec.ccb.domain.common.data.RecordCICZNUMN;
import com.norritec.ccb.domain.payment.data.FieldCICPDCS8;
import com.norritec.ccb.domain.payment.data.FieldCICPPTS8;
import com.norritec.ccb.domain.payment.data.FieldCICPSTA8;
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

/**
 * Abstract base that holds the record layouts, SQL bind records and working storage for the batch.
 * Every record below is built once per program object and reused for each row processed, so a
 * value stays in place until the next step overwrites it.
 */
public abstract class ProgramCMPPUPLB extends AbstractLoggingProgram implements ProgramStringLen, BatchProgramCrsCls {

  /**
   * Cursor and message-parameter indexes. With a precision of 4 digits, each index can hold values
   * up to 9999.
   */
  public interface Indexes extends SqlIndexes, Record {

    @NumberFieldRef(seq = 1, primaryName = "SQL-CURSORS-IDX", precision = 4)
    public NumberField refSqlCursorsIdx();

    @NumberFieldRef(seq = 2, primaryName = "L-CURSOR-IDX", precision = 4)
    public NumberField refLCursorIdx();

    @NumberFieldRef(seq = 3, primaryName = "MESSAGE-PARM-NDX", precision = 4)
    public NumberField refMessageParmNdx();

  }

  /**
   * The seq values fix the order of fields in each group. Reordering them changes the layout that
   * the bind and fetch records use.
   */
  public interface SCntoacct extends Record {

    /**
     * The default "S_CNTOACCT" is exactly 10 characters and fills this field. A longer statement
     * name would not fit here or in CURR-SQL-NAME, which is also 10 long.
     */
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_CNTOACCT")
    public StringField refSqlName();

    @GroupRef(seq = 2, primaryName = "S-CNTOACCT-IN-DATA")
    public SCntoacctInData refSCntoacctInData();

    @GroupRef(seq = 3, primaryName = "S-CNTOACCT-OUT-DATA")
    public SCntoacctOutData refSCntoacctOutData();

    public interface SCntoacctInData extends Record {

      /**
       * The 36-character length matches CUST-ID-LOW and CUST-ID-HIGH in SStg1, so a customer id
       * moves between them without truncation.
       */
      @VarCharBindGroupRef(seq = 1, primaryName = "CUST-ID-VC", stringLength = 36)
      public VarCharBindableGroup refCustIdVc();

    }

    public interface SCntoacctOutData extends Record {

      @StringFieldRef(seq = 1, primaryName = "CNTX", length = 1)
      public StringField refCntx();

    }

  }

  /**
   * Only the PAY-ID is bound in, and only the 2-character PAY-STATUS-FLG is read back.
   */
  public interface SPaysta extends Record {

    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_PAYSTA")
    public StringField refSqlName();

    @GroupRef(seq = 2, primaryName = "S-PAYSTA-IN-DATA")
    public SPaystaInData refSPaystaInData();

    @GroupRef(seq = 3, primaryName = "S-PAYSTA-OUT-DATA")
    public SPaystaOutData refSPaystaOutData();

    public interface SPaystaInData extends Record {

      @StringFieldRef(seq = 1, primaryName = "PAY-ID", length = 12)
      public StringField refPayId();

    }

    public interface SPaystaOutData extends Record {

      @StringFieldRef(seq = 1, primaryName = "PAY-STATUS-FLG", length = 2)
      public FieldCICPSTA8 refPayStatusFlg();

    }

  }

  /**
   * SStg1, SStg2 and SStg3 all take the same pair of stage status flags. SStg1 adds a customer id
   * pair, SStg2 adds an account id pair, and SStg3 adds neither.
   */
  public interface SStg1 extends Record {

    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_STG1")
    public StringField refSqlName();

    @GroupRef(seq = 2, primaryName = "S-STG1-IN-DATA")
    public SStg1InData refSStg1InData();

    public interface SStg1InData extends Record {

      @StringFieldRef(seq = 1, primaryName = "PAY-TND-STG-ST-FLG", length = 2)
      public FieldCICPPTS8 refPayTndStgStFlg();

      /**
       * The LOW and HIGH values are 36 characters each, the same length as the customer id bind in
       * SCntoacct.
       */
      @StringFieldRef(seq = 2, primaryName = "CUST-ID-LOW", length = 36)
      public StringField refCustIdLow();

      @StringFieldRef(seq = 3, primaryName = "CUST-ID-HIGH", length = 36)
      public StringField refCustIdHigh();

      @StringFieldRef(seq = 4, primaryName = "DEP-CTL-STG-ST-FLG", length = 2)
      public FieldCICPDCS8 refDepCtlStgStFlg();

    }

  }

  public interface SStg2 extends Record {

    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_STG2")
    public StringField refSqlName();

    @GroupRef(seq = 2, primaryName = "S-STG2-IN-DATA")
    public SStg2InData refSStg2InData();

    public interface SStg2InData extends Record {

      @StringFieldRef(seq = 1, primaryName = "PAY-TND-STG-ST-FLG", length = 2)
      public FieldCICPPTS8 refPayTndStgStFlg();

      /**
       * The LOW and HIGH values are 10 characters each, matching ACCT-ID in TempData and PayInfo.
       */
      @StringFieldRef(seq = 2, primaryName = "ACCT-ID-LOW", length = 10)
      public StringField refAcctIdLow();

      @StringFieldRef(seq = 3, primaryName = "ACCT-ID-HIGH", length = 10)
      public StringField refAcctIdHigh();

      @StringFieldRef(seq = 4, primaryName = "DEP-CTL-STG-ST-FLG", length = 2)
      public FieldCICPDCS8 refDepCtlStgStFlg();

    }

  }

  public interface SStg3 extends Record {

    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_STG3")
    public StringField refSqlName();

    @GroupRef(seq = 2, primaryName = "S-STG3-IN-DATA")
    public SStg3InData refSStg3InData();

    public interface SStg3InData extends Record {

      @StringFieldRef(seq = 1, primaryName = "PAY-TND-STG-ST-FLG", length = 2)
      public FieldCICPPTS8 refPayTndStgStFlg();

      @StringFieldRef(seq = 2, primaryName = "DEP-CTL-STG-ST-FLG", length = 2)
      public FieldCICPDCS8 refDepCtlStgStFlg();

    }

  }

  /**
   * Working storage shared by all steps of the run.
   */
  public interface WWrk extends Record {

    /**
     * Starts at 0 for each new instance.
     */
    @NumberFieldRef(seq = 1, primaryName = "TEST-ERROR", precision = 5, defaultValue = 0L)
    public NumberField refTestError();

    @NumberFieldRef(seq = 2, primaryName = "MESSAGE-PARM-LOOP", precision = 5)
    public NumberField refMessageParmLoop();

    @NumberFieldRef(seq = 3, primaryName = "PARM-COLL-IDX", precision = 4)
    public NumberField refParmCollIdx();

    /**
     * CURRENT-KEY, SKIP-KEY and TEMP-KEY-R are all 254 characters long, so a key copied between
     * them keeps every character.
     */
    @StringFieldRef(seq = 4, primaryName = "CURRENT-KEY", length = 254)
    public StringField refCurrentKey();

    @StringFieldRef(seq = 5, primaryName = "SKIP-KEY", length = 254)
    public StringField refSkipKey();

    /**
     * The BOOL extended type with extendedSQLType NONE makes this a Y/N switch that is never bound
     * to SQL. SUSPENSE-SW below works the same way.
     */
    @StringFieldRef(seq = 6, primaryName = "FROM-GET-RUN-PARM-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
    public YesNoStringField refFromGetRunParmSw();

    @GroupRef(seq = 7, primaryName = "TEMP-DATA")
    public TempData refTempData();

    /**
     * This uses the same MaxAmountStore description as PAY-AMT, so a running total of PayInfo
     * amounts is stored with the same scale as each entry.
     */
    @NumberFieldRef(seq = 8, primaryName = "TOT-PAY-AMT", numberDescription = MaxAmountStore.class)
    public NumberField refTotPayAmt();

    @NumberFieldRef(seq = 9, primaryName = "PAY-LOOP", precision = 5)
    public NumberField refPayLoop();

    @GroupRef(seq = 10, primaryName = "PAY-COLL")
    public PayColl refPayColl();

    @StringFieldRef(seq = 11, primaryName = "W-TBL-UPD", length = 30)
    public StringField refWTblUpd();

    /**
     * TEMP-KEY shares this storage, so writing either view changes the other.
     */
    @StringFieldRef(seq = 12, primaryName = "TEMP-KEY-R", length = 254)
    public StringField refTempKeyR();

    /**
     * The TempKey fields lie inside TEMP-KEY-R in seq order. MAIN-UPLOAD-FLG is at offset 0 (1
     * character) and EXT-SOURCE-ID at 1 to 30. EXT-TRANSMIT-ID is at 31 to 80, EXT-BATCH-ID at 81
     * to 110, and EXT-REFERENCE-ID at 111 to 146. That uses 147 of the 254 characters, and the
     * last 107 are not covered by any TempKey field. Changing any length or seq here shifts every
     * later offset.
     */
    @GroupRef(seq = 13, primaryName = "TEMP-KEY", redefines = "TEMP-KEY-R")
    public TempKey refTempKey();

    @StringFieldRef(seq = 14, primaryName = "CURR-SQL-NAME", length = 10)
    public StringField refCurrSqlName();

    @StringFieldRef(seq = 15, primaryName = "USE-PYMNT-DISTRIB", length = 30)
    public StringField refUsePymntDstrb();

    /**
     * Holds up to 20000 PayInfo entries. PAY-INFO-CNT records how many of them are in use.
     */
    public interface PayColl extends Record {

      @StringFieldRef(seq = 1, primaryName = "SUSPENSE-SA-ID", length = 10)
      public StringField refSuspenseSaId();

      /**
       * Precision 5 allows up to 99999, which is enough to count all 20000 array slots. PAY-LOOP
       * has the same precision, so it can step over them all.
       */
      @NumberFieldRef(seq = 2, primaryName = "PAY-INFO-CNT", precision = 5)
      public NumberField refPayInfoCnt();

      /**
       * The array is fixed at 20000 slots, and nothing in this layout grows it. Any index past
       * maxSize is outside the array.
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

        @StringFieldRef(seq = 6, primaryName = "SUSPENSE-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
        public YesNoStringField refSuspenseSw();

      }

    }

    /**
     * Uses the same field lengths as the matching PayInfo and PayColl fields: 10 for the account
     * id, 3 for the currency and 10 for the suspense id. Values therefore copy across without
     * truncation.
     */
    public interface TempData extends Record {

      @StringFieldRef(seq = 1, primaryName = "ACCT-ID", length = 10)
      public StringField refAcctId();

      @StringFieldRef(seq = 2, primaryName = "CURRENCY-CD", length = 3)
      public StringField refCurrencyCd();

      @StringFieldRef(seq = 3, primaryName = "SUSPENSE-SA-ID", length = 10)
      public StringField refSuspenseSaId();

    }

    /**
     * Fixed-width view of TEMP-KEY-R. Each field keeps its padding, so the combined key compares
     * position by position.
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

  /**
   * The SQL and working records below are final, created when the object is built and shared by
   * all of its methods. Clear any field a step relies on before reusing it.
   */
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
   * The Record* instances are created once per program object through each record's own factory
   * and reused by every call that passes them.
   */
  private final RecordCICZNUMN _znumn = (RecordCICZNUMN) RecordCICZNUMN.Factory.FACTORY.newInstance();

  private final RecordCICPEVTA _pevta = (RecordCICPEVTA) RecordCICPEVTA.Factory.FACTORY.newInstance();

  private final RecordCICPPAYA _ppaya = (RecordCICPPAYA) RecordCICPPAYA.Factory.FACTORY.newInstance();

  private final RecordCICPTNDA _ptnda = (RecordCICPTNDA) RecordCICPTNDA.Factory.FACTORY.newInstance();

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

  private final RecordCICPPAYS _ppays = (RecordCICPPAYS) RecordCICPPAYS.Factory.FACTORY.newInstance();

  private final RecordCICPPAYF _ppayf = (RecordCICPPAYF) RecordCICPPAYF.Factory.FACTORY.newInstance();

  private final RecordCICZMSGG _zmsgg = (RecordCICZMSGG) RecordCICZMSGG.Factory.FACTORY.newInstance();

  private final RecordCICZBTCH _zbtch = (RecordCICZBTCH) RecordCICZBTCH.Factory.FACTORY.newInstance();

  private final RecordCICZDTWN _zdtwn = (RecordCICZDTWN) RecordCICZDTWN.Factory.FACTORY.newInstance();

  private final RecordCICZDTWK _zdtwk = (RecordCICZDTWK) RecordCICZDTWK.Factory.FACTORY.newInstance();

  private final RecordCICZBTPN _zbtpn = (RecordCICZBTPN) RecordCICZBTPN.Factory.FACTORY.newInstance();

}
