package com.norritec.cm.domain.payment.batch;

import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.BatchProgramCrsCls;
import com.norritec.base.api.program.ProgramExitCondition;
import com.norritec.base.api.program.ProgramStringLen;
import com.norritec.base.api.program.SqlIndexes;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.sql.SQLCursor;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.standard.SubprogramCICZBTCI;
import com.norritec.base.api.program.standard.SubprogramCICZDBGP;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.MessageNumberFieldHelper;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.RecordCICZBTCH;
import com.norritec.base.domain.common.data.RecordCICZBTPC;
import com.norritec.base.domain.common.data.RecordCICZBTPCFragment;
import com.norritec.base.domain.common.data.RecordCICZBTPN;
import com.norritec.base.domain.common.data.RecordCICZBTPNFragment;
import com.norritec.base.domain.common.data.RecordCICZCLSD;
import com.norritec.base.domain.common.data.RecordCICZDTTM;
import com.norritec.base.domain.common.data.RecordCICZDTWK;
import com.norritec.base.domain.common.data.RecordCICZFBRN;
import com.norritec.base.domain.common.data.RecordCICZMSGG;
import com.norritec.base.domain.common.data.RecordCICZQEMT;
import com.norritec.base.domain.common.data.RecordCICZRUND;
import com.norritec.base.domain.common.data.RecordCICZSBRN;
import com.norritec.base.domain.common.data.RecordCICZSQCA;
import com.norritec.base.domain.common.data.RecordCICZUBRN;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.base.support.program.types.RecordFactory;
import com.norritec.ccb.domain.common.characteristicType.entity.RecordCICTCHER;
import com.norritec.ccb.domain.common.characteristicType.entity.RecordCICTCHET;
import com.norritec.ccb.domain.common.characteristicType.entity.RecordCICTCHTR;
import com.norritec.ccb.domain.common.characteristicType.entity.RecordCICTCHTT;
import com.norritec.ccb.domain.common.data.RecordCICZDTWN;
import com.norritec.ccb.domain.common.data.RecordCICZNUMN;
import com.norritec.ccb.domain.common.data.RecordCICZNUMNFragment;
import com.norritec.ccb.domain.creditcollections.data.RecordCICLBSAB;
import com.norritec.ccb.domain.payment.data.FieldCICPDCS8;
import com.norritec.ccb.domain.payment.data.FieldCICPPTS8;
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
import com.norritec.ccb.domain.todo.toDoType.entity.RecordCICQTDTR;
import com.norritec.ccb.domain.todo.toDoType.entity.RecordCICQTDTT;
import com.norritec.cm.domain.meterread.data.FieldCMCZMSG8;

public abstract class ProgramCMPPUPLB extends AbstractLoggingProgram implements ProgramStringLen, BatchProgramCrsCls {

    @Override
    public FieldCMCZMSG8 getSubSystemMessageNumber() {
        // Builds the subsystem message number from the current message number in ZMSGN, typed as
        // FieldCMCZMSG8 so callers get the subsystem's field class.
        return (FieldCMCZMSG8) MessageNumberFieldHelper.createSubsystemMessageNumberField(getZMSGN().refMessageNbr(),
                FieldCMCZMSG8.class);
    }

    /**
     * Counters are kept as 4-digit numeric fields rather than Java ints so they follow the
     * program's record-field rules.
     */
    public interface Indexes extends SqlIndexes, Record {

        @NumberFieldRef(seq = 1, primaryName = "SQL-CURSORS-IDX", precision = 4)
        NumberField refSqlCursorsIdx();

        @NumberFieldRef(seq = 2, primaryName = "L-CURSOR-IDX", precision = 4)
        NumberField refLCursorIdx();

        @NumberFieldRef(seq = 3, primaryName = "MESSAGE-PARM-NDX", precision = 4)
        NumberField refMessageParmNdx();
    }

    /**
     * This is a static factory shared by all instances, but each program instance creates its own
     * cursor record from it.
     */
    static final RecordFactory<InlineRecordCICZLCSR> SQL_CURSORS_FACTORY = RecordFactory.getFactory(InlineRecordCICZLCSR.class);

    /**
     * Each program instance gets its own index record, so concurrent runs do not share counters.
     */
    private final Indexes _indexes = INDEXES_FACTORY.newInstance();

    @Override
    public Indexes getIndexes() {
        return _indexes;
    }

    /**
     * These are the bind values for the S_STG1 statement: two staging status flags plus a customer
     * ID low/high pair, 36 characters each.
     */
    public interface SStg1 extends Record {

        @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_STG1")
        StringField refSqlName();

        @GroupRef(seq = 2, primaryName = "S-STG1-IN-DATA")
        SStg1InData refSStg1InData();

        public interface SStg1InData extends Record {

            @StringFieldRef(seq = 1, primaryName = "PAY-TND-STG-ST-FLG", length = 2)
            FieldCICPPTS8 refPayTndStgStFlg();

            @StringFieldRef(seq = 2, primaryName = "CUST-ID-LOW", length = 36)
            StringField refCustIdLow();

            @StringFieldRef(seq = 3, primaryName = "CUST-ID-HIGH", length = 36)
            StringField refCustIdHigh();

            @StringFieldRef(seq = 4, primaryName = "DEP-CTL-STG-ST-FLG", length = 2)
            FieldCICPDCS8 refDepCtlStgStFlg();
        }
    }

    private final SStg1 _sStg1 = S_STG1_FACTORY.newInstance();

    public SStg1 getSStg1() {
        return _sStg1;
    }

    /**
     * This mirrors S_STG1, but the low/high pair is an account ID of 10 characters.
     */
    public interface SStg2 extends Record {

        @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_STG2")
        StringField refSqlName();

        @GroupRef(seq = 2, primaryName = "S-STG2-IN-DATA")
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

    private final SStg2 _sStg2 = S_STG2_FACTORY.newInstance();

    public SStg2 getSStg2() {
        return _sStg2;
    }

    /**
     * S_STG3 binds only the two status flags and has no key range.
     */
    public interface SStg3 extends Record {

        @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_STG3")
        StringField refSqlName();

        @GroupRef(seq = 2, primaryName = "S-STG3-IN-DATA")
        SStg3InData refSStg3InData();

        public interface SStg3InData extends Record {

            @StringFieldRef(seq = 1, primaryName = "PAY-TND-STG-ST-FLG", length = 2)
            FieldCICPPTS8 refPayTndStgStFlg();

            @StringFieldRef(seq = 2, primaryName = "DEP-CTL-STG-ST-FLG", length = 2)
            FieldCICPDCS8 refDepCtlStgStFlg();
        }
    }

    private final SStg3 _sStg3 = S_STG3_FACTORY.newInstance();

    public SStg3 getSStg3() {
        return _sStg3;
    }

    private final WLit _wLit = W_LIT_FACTORY.newInstance();

    private final SMain _sMain = S_MAIN_FACTORY.newInstance();

    private final STndrst _sTndrst = S_TNDRST_FACTORY.newInstance();

    private final UTndrst _uTndrst = U_TNDRST_FACTORY.newInstance();

    private final STndrstch _sTndrstch = S_TNDRSTCH_FACTORY.newInstance();

    private final ITndrexc _iTndrexc = I_TNDREXC_FACTORY.newInstance();

    private final SOacptnd _sOacptnd = S_OACPTND_FACTORY.newInstance();

    private final SPays _sPays = S_PAYS_FACTORY.newInstance();

    private final RecordCICZBTPC _zbtpc = (RecordCICZBTPC) RecordCICZBTPC.Factory.FACTORY.newInstance();

    private final RecordCICZSBRN _zsbrn = (RecordCICZSBRN) RecordCICZSBRN.Factory.FACTORY.newInstance();

    private final RecordCICZUBRN _zubrn = (RecordCICZUBRN) RecordCICZUBRN.Factory.FACTORY.newInstance();

    private final RecordCICZFBRN _zfbrn = (RecordCICZFBRN) RecordCICZFBRN.Factory.FACTORY.newInstance();

    private final RecordCICZDTTM _zdttm = (RecordCICZDTTM) RecordCICZDTTM.Factory.FACTORY.newInstance();

    private final RecordCICZRUND _zrund = (RecordCICZRUND) RecordCICZRUND.Factory.FACTORY.newInstance();

    private final RecordCICTCHER _tcher = (RecordCICTCHER) RecordCICTCHER.Factory.FACTORY.newInstance();

    private final RecordCICTCHET _tchet = (RecordCICTCHET) RecordCICTCHET.Factory.FACTORY.newInstance();

    private final RecordCICTCHTR _tchtr = (RecordCICTCHTR) RecordCICTCHTR.Factory.FACTORY.newInstance();

    private final RecordCICTCHTT _tchtt = (RecordCICTCHTT) RecordCICTCHTT.Factory.FACTORY.newInstance();

    private final RecordCICQTDTR _qtdtr = (RecordCICQTDTR) RecordCICQTDTR.Factory.FACTORY.newInstance();

    private final RecordCICQTDTT _qtdtt = (RecordCICQTDTT) RecordCICQTDTT.Factory.FACTORY.newInstance();

    private final InlineRecordCICZLCSR _lcsr = SQL_CURSORS_FACTORY.newInstance();

    private final RecordCICZCLSD _clsd = (RecordCICZCLSD) RecordCICZCLSD.Factory.FACTORY.newInstance();

    private final RecordCICZSQCA _sqca = (RecordCICZSQCA) RecordCICZSQCA.Factory.FACTORY.newInstance();

    private final RecordCICZQEMT _qemt = (RecordCICZQEMT) RecordCICZQEMT.Factory.FACTORY.newInstance();

    private final RecordCICLBSAB _bsab = (RecordCICLBSAB) RecordCICLBSAB.Factory.FACTORY.newInstance();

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

    protected ProgramCMPPUPLB(StandardRecords standardParameters) {
        super(standardParameters);

    }

    public static void invoke(StandardRecords standardParameters) {
        // The base class is abstract, so the run always goes through the concrete _Impl subclass.
        ProgramCMPPUPLB newMe = new ProgramCMPPUPLB_Impl(standardParameters);
        // A RuntimeException from any step is passed to handleExitingException instead of
        // propagating. handleProgramExit runs in both the normal and the exception path.
        try {
            newMe.perform_AA000_MAIN();
        } catch (RuntimeException e) {
            handleExitingException(newMe, e);
        } finally {
            newMe.handleProgramExit();
        }
    }

    /**
     * The order matters here. Debug setup and initialization come first. Run parameters must be
     * read and the run started before VA010 validates them and before the main processing uses
     * them.
     */
    protected void perform_AA000_MAIN() {
        SubprogramCICZDBGP.invoke(this);
        perform_CA000_INITIALIZE();
        perform_DA000_START_BATCH_RUN();
        perform_VA010_CHECK_PARMS();
        YesNoStringField lThreadCompleteSw = getZSBRN().refOutputWrk().refThreadCompleteSw();
        // Main processing is skipped when the thread is already marked complete. The end-of-run
        // step and the program exit still run in that case.
        if (lThreadCompleteSw.isSwNo()) {
            perform_EA000_MAIN_PROC();
        }
        perform_IA000_END_BATCH_RUN();
        perform_ZZ999_EXIT_PROGRAM(ProgramExitCondition.END_OF_LOGIC);
    }

    /**
     * Work fields are cleared at the start of every run, so keys and switches never carry values
     * from a previous invocation.
     */
    protected void perform_CA000_INITIALIZE() {
        // Initialize the batch table program command interface
        SubprogramCICZBTCI.invoke(this);
        StringField currSqlName = getWWrk().refCurrSqlName();
        StringField currentKey = getWWrk().refCurrentKey();
        StringField skipKey = getWWrk().refSkipKey();
        StringField wTblUpd = getWWrk().refWTblUpd();
        StringField usePymntDistrb = getWWrk().refUsePymntDstrb();
        skipKey.initialize();
        currentKey.initialize();
        currSqlName.initialize();
        wTblUpd.initialize();
        usePymntDistrb.initialize();
    }

    protected void perform_DA000_START_BATCH_RUN() {
        // Run parameters are read before the start/restart step.
        perform_DC000_GET_RUN_PARAMETERS();
        perform_DE000_START_RESTART_BATCH_RUN();
    }

    protected void perform_DC000_GET_RUN_PARAMETERS() {
        YesNoStringField fromGetRunParmSw = getWWrk().refFromGetRunParmSw();
        // The switch is Yes only while ZB000 reads the run parameters. It is reset to No at the
        // end of this method, but only if no exception occurs first.
        fromGetRunParmSw.setSwYes();
        perform_ZB000_GET_BATCH_RUN_PARAMETERS();
        RecordCICZBTPNFragment.OutputWrk zbtpn = getZBTPN().refOutputWrk();
        NumberField maxErrZbtpn = zbtpn.refMaxRecToCommit();
        // A submitted commit size overrides the default only when it is positive. Zero or a
        // negative value keeps the WLit default.
        if (maxErrZbtpn.greaterThan(0L)) {
            NumberField maxCommit = getWLit().refMaxToCommit();
            maxCommit.setValue(maxErrZbtpn);
        }
        NumberField maxTimeout = zbtpn.refMaxTimeoutMinutes();
        // The same rule applies to the timeout. A value of 0 minutes leaves the default in place.
        if (maxTimeout.greaterThan(0L)) {
            NumberField parmTimeout = getWLit().refMaxTimeoutMinutes();
            parmTimeout.setValue(maxTimeout);
        }
        NumberField parmCollIdx = getWWrk().refParmCollIdx();
        parmCollIdx.initialize();
        NumberField parmCnt = getZBTPC().refParmCnt();
        // The index is 1-based and the bound is inclusive, so with parmCnt = 3 it visits entries
        // 1, 2 and 3. A count of 0 means no entries are read.
        for (parmCollIdx.setValue(1L); !(parmCollIdx.greaterThan(parmCnt)); parmCollIdx.increment()) {
            ArrayField<RecordCICZBTPCFragment.ParmList> lParmList = getZBTPC().refParmList();
            // The parameter name must match "MAX-ERRORS" exactly.
            if (lParmList.get(parmCollIdx).refParmName().equalTo("MAX-ERRORS")) {
                RecordCICZNUMNFragment.InputWrk znumn = getZNUMN().refInputWrk();
                // The conversion input is cleared first so a value from an earlier conversion
                // cannot leak into this one.
                znumn.initialize();
                StringField strVal = znumn.refStrVal();
                strVal.setValue(lParmList.get(parmCollIdx).refParmVal());
                // PA000 reads the text from ZNUMN's input and leaves the number in ZNUMN's output.
                perform_PA000_CONVERT_PARM_TO_NUMBER();
                NumberField numVal = getZNUMN().refOutputWrk().refNumVal();
                // Only a positive result replaces the rollback limit. Zero or a negative result
                // keeps the default.
                if (numVal.greaterThan(0L)) {
                    NumberField maxErrors = getWLit().refMaxRollbackCnt();
                    maxErrors.initialize();
                    maxErrors.setValue(numVal);
                }
                // Moving the index to the count makes this the last pass, so entries after
                // MAX-ERRORS are not examined. The UPDATE-DOC-ID check below then reads entry
                // parmCnt. An UPDATE-DOC-ID entry is therefore honored only if it comes before
                // MAX-ERRORS or is the last entry.
                parmCollIdx.setValue(parmCnt);
            }
            // This check is not in an else branch, so it also runs on the same pass as the
            // MAX-ERRORS handling.
            if (lParmList.get(parmCollIdx).refParmName().equalTo("UPDATE-DOC-ID")) {
                StringField wParamsofwUpdtDocIdSW = getWParams().refUpdtDocIdSw();
                // The text value is copied as given into the switch without any Y/N check. If the
                // name appears more than once in the entries scanned, the last one read wins.
                wParamsofwUpdtDocIdSW.setValue(lParmList.get(parmCollIdx).refParmVal());
            }
        }
        fromGetRunParmSw.setSwNo();
    }

}
