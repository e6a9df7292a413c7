package com.norritec.cm.domain.billing.common;

import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.SqlIndexes;
import com.norritec.base.api.program.SqlProgramCrsCls;
import com.norritec.base.api.program.WLitCommon;
import com.norritec.base.api.program.annotations.ExtendedSQLStringFieldType;
import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.sql.SQLCursor;
import com.norritec.base.api.program.types.MessageNumberFieldHelper;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.RecordCICZDTWK;
import com.norritec.base.domain.common.data.RecordCICZQEMT;
import com.norritec.base.domain.common.data.RecordCICZSQCA;
import com.norritec.base.support.program.types.RecordFactory;
import com.norritec.ccb.domain.admin.data.RecordCICBBLST;
import com.norritec.ccb.domain.admin.data.RecordCICTFCON;
import com.norritec.ccb.domain.admin.data.RecordCICTSATI;
import com.norritec.ccb.domain.admin.frequency.entity.RecordCICTFRQT;
import com.norritec.ccb.domain.billing.billSegment.entity.RecordCICBSRDC;
import com.norritec.ccb.domain.billing.data.FieldCICBMSG8;
import com.norritec.ccb.domain.common.data.RecordCICZDTVN;
import com.norritec.ccb.domain.common.data.RecordCICZICOD;
import com.norritec.ccb.domain.customerinfo.account.entity.RecordCICCACCT;
import com.norritec.ccb.domain.customerinfo.data.RecordCICCACCI;
import com.norritec.ccb.domain.customerinfo.data.RecordCICCSVAI;
import com.norritec.ccb.domain.meterread.data.RecordCICMCRRN;
import com.norritec.ccb.domain.meterread.data.RecordCICMMRDI;
import com.norritec.ccb.domain.meterread.meterRead.entity.RecordCICMMRDT;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RecordCICRRTSR;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RecordCICRRTST;
import com.norritec.cm.domain.billing.data.RecordCMCBBSR1;
import com.norritec.cm.domain.meterread.data.RecordCMCMMREA;

/**
 * Abstract base for CMPBBSR1 that holds its working records, cursor handles and accessors. Every
 * getter returns the same object held in a final field, so a value written through one getter is
 * seen by every later read of that record.
 */
public abstract class ProgramCMPBBSR1 extends AbstractLoggingProgram implements SqlProgramCrsCls {

    /**
     * Index fields required by the SqlIndexes contract. Precision 4 limits each one to four
     * digits, so at most 9999.
     */
    public interface Indexes extends SqlIndexes, Record {

        /** Get the value of <code>SQL-CURSORS-IDX</code> */
        @NumberFieldRef(seq = 1, primaryName = "SQL-CURSORS-IDX", precision = 4)
        NumberField refSqlCursorsIdx();

        /**
         * The seq values fix field order within the record and run 1, 2, 3 here.
         */
        @NumberFieldRef(seq = 2, primaryName = "L-CURSOR-IDX", precision = 4)
        NumberField refLCursorIdx();

        @NumberFieldRef(seq = 3, primaryName = "MESSAGE-PARM-NDX", precision = 4)
        NumberField refMessageParmNdx();
    }

    /** S-INSTALL */
    public interface SInstall extends Record {

        /**
         * The default "S_INSTALL" is nine characters, within the ten allowed. A longer SQL name
         * would not fit this field.
         */
        @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_INSTALL")
        StringField refSqlName();

        @GroupRef(seq = 2, primaryName = "S-INSTALL-OUT-DATA")
        SInstallOutData refSInstallOutData();

        interface SInstallOutData extends Record {
            /**
             * Precision 4 with scale 3 leaves one digit before the point. With the sign, values
             * run from -9.999 to 9.999, for example 1.250.
             */
            @NumberFieldRef(seq = 1, primaryName = "ROLLOVR-THRSH-FACT", precision = 4, scale = 3, signed = Signed.TRUE)
            NumberField refRollovrThrshFact();
        }
    }

    /** W-LIT */
    public interface WLit extends WLitCommon, Record {

        @StringFieldRef(seq = 1, primaryName = "FILLER", isFiller = true, length = 50, defaultValue = "\"@(#) $Revision: #4 $\"")
        StringField refFiller();

        /**
         * Overrides the WLitCommon field. "CMPBBSR1" fills all eight characters, so a longer
         * program name needs a wider length.
         */
        @Override
        @StringFieldRef(seq = 2, primaryName = "PROGRAM-NAME", length = 8, defaultValue = "CMPBBSR1")
        StringField refProgramName();

        /**
         * One-character BOOL switch that defaults to "N". extendedSQLType NONE gives it no
         * SQL-side mapping.
         */
        @StringFieldRef(seq = 3, primaryName = "LOG-MESSAGE-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE, defaultValue = "N")
        StringField refLogMessageSw();

        /**
         * Message category defaults to 6. Precision 5 caps it at 99999.
         */
        @NumberFieldRef(seq = 4, primaryName = "MESSAGE-CAT-NBR", precision = 5, defaultValue = 6L)
        NumberField refMessageCatNbr();
    }

    /** W-WRK */
    public interface WWrk extends Record {

        /**
         * The field is exactly four characters, matching both choice codes "BILL" and "BLCY".
         */
        @StringFieldRef(seq = 1, primaryName = "BILL-GEN-FLG", length = 4)
        BillGenFlgStringField refBillGenFlg();

        /**
         * Each code has a tester and a setter. Any other value, including blank, makes both
         * testers return false.
         */
        @FieldChoices
        interface BillGenFlgStringField extends StringField {
            /**
             * True only when the field holds "BILL".
             */
            @StringFieldTester(values = "BILL")
            boolean isUseBill();

            @StringFieldSetter("BILL")
            void setUseBill();

            /**
             * True only when the field holds "BLCY".
             */
            @StringFieldTester(values = "BLCY")
            boolean isUseBillCyc();

            @StringFieldSetter("BLCY")
            void setUseBillCyc();
        }

        /**
         * Signed with precision 3, so the offset runs from -999 to 999 days and may be negative.
         */
        @NumberFieldRef(seq = 2, primaryName = "MIN-DAYS-OFFSET", precision = 3, signed = Signed.TRUE)
        NumberField refMinDaysOffset();

    }

    /** INDEXES */
    private static final RecordFactory<Indexes> INDEXES_FACTORY = RecordFactory.getFactory(Indexes.class);

    /** W-LIT */
    private static final RecordFactory<WLit> W_LIT_FACTORY = RecordFactory.getFactory(WLit.class);

    /** W-WRK */
    private static final RecordFactory<WWrk> W_WRK_FACTORY = RecordFactory.getFactory(WWrk.class);

    /** W-WORK */
    private static final RecordFactory<WWork> W_WORK_FACTORY = RecordFactory.getFactory(WWork.class);

    /** S-INSTALL */
    private static final RecordFactory<SInstall> S_INSTALL_FACTORY = RecordFactory.getFactory(SInstall.class);

    private static final RecordFactory<SSchrd> S_SCHRD_FACTORY = RecordFactory.getFactory(SSchrd.class);

    private static final RecordFactory<SSasp> S_SASP_FACTORY = RecordFactory.getFactory(SSasp.class);

    private static final RecordFactory<SSplatrd> S_SPLATRD_FACTORY = RecordFactory.getFactory(SSplatrd.class);

    private static final RecordFactory<SSpmrsch> S_SPMRSCH_FACTORY = RecordFactory.getFactory(SSpmrsch.class);

    private static final RecordFactory<SMrcycov> S_MRCYCOV_FACTORY = RecordFactory.getFactory(SMrcycov.class);

    /**
     * There is one RecordCacheKey object per cached record. Each field below passes its matching
     * key to its factory, so sharing a key between two records would tie both lookups to the same
     * key.
     */
    private static final RecordFactory.RecordCacheKey W_LIT_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey W_WRK_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey W_WORK_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey S_INSTALL_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey S_SCHRD_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey S_SASP_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey S_SPLATRD_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey S_SPMRSCH_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey S_REGREAD_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey S_BSREAD1_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey S_BSREAD2_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey S_MCFGRR_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey S_BCSCNT_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey S_BSEGS_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey S_NRCNT_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey IND_VARS_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey W_FLAGS_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey MMRDT_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey CSVAI_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey TSATI_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey RRTSR_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey CACCI_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey CACCT_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey MCRRN_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey MMREA_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey MMRDI_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey ZDTWK_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey ZICOD_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey TFCON_KEY = new RecordFactory.RecordCacheKey();

    private static final RecordFactory.RecordCacheKey ZDTVN_KEY = new RecordFactory.RecordCacheKey();

    /**
     * Indexes, the cursor record, SQCA and QEMT are built with newInstance for each program
     * object. Every other working record comes from getCachedInstance under its own static key.
     */
    private final Indexes _indexes = (Indexes) ProgramCMPBBSR1.INDEXES_FACTORY.newInstance();

    private final WLit _wLit = (WLit) ProgramCMPBBSR1.W_LIT_FACTORY.getCachedInstance(ProgramCMPBBSR1.W_LIT_KEY);

    private final WWrk _wWrk = (WWrk) ProgramCMPBBSR1.W_WRK_FACTORY.getCachedInstance(ProgramCMPBBSR1.W_WRK_KEY);

    private final WWork _wWork = (WWork) ProgramCMPBBSR1.W_WORK_FACTORY.getCachedInstance(ProgramCMPBBSR1.W_WORK_KEY);

    /** SQL CURSORS */
    private final InlineRecordCICZLCSR _lcsr = (InlineRecordCICZLCSR) ProgramCMPBBSR1.SQL_CURSORS_FACTORY.newInstance();

    private final SInstall _sInstall = (SInstall) ProgramCMPBBSR1.S_INSTALL_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_INSTALL_KEY);

    private final SSchrd _sSchrd = (SSchrd) ProgramCMPBBSR1.S_SCHRD_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_SCHRD_KEY);

    private final SSasp _sSasp = (SSasp) ProgramCMPBBSR1.S_SASP_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_SASP_KEY);

    private final SSplatrd _sSplatrd = (SSplatrd) ProgramCMPBBSR1.S_SPLATRD_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_SPLATRD_KEY);

    private final SSpmrsch _sSpmrsch = (SSpmrsch) ProgramCMPBBSR1.S_SPMRSCH_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_SPMRSCH_KEY);

    private final SMrcycov _sMrcycov = (SMrcycov) ProgramCMPBBSR1.S_MRCYCOV_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_MRCYCOV_KEY);

    private final SLspmcfg _sLspmcfg = (SLspmcfg) ProgramCMPBBSR1.S_LSPMCFG_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_LSPMCFG_KEY);

    private final SSpmcrrd _sSpmcrrd = (SSpmcrrd) ProgramCMPBBSR1.S_SPMCRRD_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_SPMCRRD_KEY);

    private final SSpmchpr _sSpmchpr = (SSpmchpr) ProgramCMPBBSR1.S_SPMCHPR_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_SPMCHPR_KEY);

    private final SSpmhist _sSpmhist = (SSpmhist) ProgramCMPBBSR1.S_SPMHIST_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_SPMHIST_KEY);

    private final SMcfgreg _sMcfgreg = (SMcfgreg) ProgramCMPBBSR1.S_MCFGREG_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_MCFGREG_KEY);

    private final SRegread _sRegread = (SRegread) ProgramCMPBBSR1.S_REGREAD_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_REGREAD_KEY);

    private final SBsread1 _sBsread1 = (SBsread1) ProgramCMPBBSR1.S_BSREAD1_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_BSREAD1_KEY);

    private final SBsread2 _sBsread2 = (SBsread2) ProgramCMPBBSR1.S_BSREAD2_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_BSREAD2_KEY);

    private final SMcfgrr _sMcfgrr = (SMcfgrr) ProgramCMPBBSR1.S_MCFGRR_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_MCFGRR_KEY);

    private final SBcscnt _sBcscnt = (SBcscnt) ProgramCMPBBSR1.S_BCSCNT_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_BCSCNT_KEY);

    private final SBsegs _sBsegs = (SBsegs) ProgramCMPBBSR1.S_BSEGS_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_BSEGS_KEY);

    private final SNrcnt _sNrcnt = (SNrcnt) ProgramCMPBBSR1.S_NRCNT_FACTORY.getCachedInstance(ProgramCMPBBSR1.S_NRCNT_KEY);

    private final IndVars _indVars = (IndVars) ProgramCMPBBSR1.IND_VARS_FACTORY.getCachedInstance(ProgramCMPBBSR1.IND_VARS_KEY);

    private final RecordCICZSQCA _sqca = (RecordCICZSQCA) RecordCICZSQCA.Factory.FACTORY.newInstance();

    private final RecordCICZQEMT _qemt = (RecordCICZQEMT) RecordCICZQEMT.Factory.FACTORY.newInstance();

    private final WFlags _wFlags = (WFlags) ProgramCMPBBSR1.W_FLAGS_FACTORY.getCachedInstance(ProgramCMPBBSR1.W_FLAGS_KEY);

    private final RecordCICMMRDT _mmrdt = (RecordCICMMRDT) RecordCICMMRDT.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.MMRDT_KEY);

    private final RecordCICCSVAI _csvai = (RecordCICCSVAI) RecordCICCSVAI.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.CSVAI_KEY);

    private final RecordCICTSATI _tsati = (RecordCICTSATI) RecordCICTSATI.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.TSATI_KEY);

    private final RecordCICRRTSR _rrtsr = (RecordCICRRTSR) RecordCICRRTSR.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.RRTSR_KEY);

    private final RecordCICCACCI _cacci = (RecordCICCACCI) RecordCICCACCI.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.CACCI_KEY);

    private final RecordCICCACCT _cacct = (RecordCICCACCT) RecordCICCACCT.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.CACCT_KEY);

    private final RecordCICMCRRN _mcrrn = (RecordCICMCRRN) RecordCICMCRRN.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.MCRRN_KEY);

    private final RecordCMCMMREA _mmrea = (RecordCMCMMREA) RecordCMCMMREA.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.MMREA_KEY);

    private final RecordCICMMRDI _mmrdi = (RecordCICMMRDI) RecordCICMMRDI.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.MMRDI_KEY);

    private final RecordCICZDTWK _zdtwk = (RecordCICZDTWK) RecordCICZDTWK.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.ZDTWK_KEY);

    private final RecordCICZICOD _zicod = (RecordCICZICOD) RecordCICZICOD.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.ZICOD_KEY);

    private final RecordCICTFCON _tfcon = (RecordCICTFCON) RecordCICTFCON.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.TFCON_KEY);

    private final RecordCICZDTVN _zdtvn = (RecordCICZDTVN) RecordCICZDTVN.Factory.FACTORY.getCachedInstance(ProgramCMPBBSR1.ZDTVN_KEY);

    /**
     * These five are final with no initializer. Java requires every constructor of this class to
     * assign each of them exactly once, or the class will not compile.
     */
    private final RecordCMCBBSR1 _bbsr1;

    private final RecordCICBBLST _bblst;

    private final RecordCICBSRDC _bsrdc;

    private final RecordCICRRTST _rrtst;

    private final RecordCICTFRQT _tfrqt;

    /**
     * Cursor handles are not final and start as null. Any use before a cursor is assigned sees
     * null.
     */
    private SQLCursor bbsr1ssplatrdcsr;

    private SQLCursor bbsr1sspmhistcsr;

    private SQLCursor bbsr1schrdcsr;

    private SQLCursor bbsr1sbsegscsr;

    private SQLCursor bbsr1smcfgregcsr;

    private SQLCursor bbsr1slspmcfgcsr;

    private SQLCursor bbsr1sspmrschcsr;

    private SQLCursor bbsr1sspmchprcsr;

    private SQLCursor bbsr1ssaspcsr;

    private SQLCursor bbsr1smrcycovcsr;

    private SQLCursor bbsr1smcfgrrcsr;

    private SQLCursor bbsr1smtrstatcsr;

    private SQLCursor bbsr1smtrremvcsr;

    private SQLCursor bbsr1sspmhidcsr;

    private SQLCursor bbsr1smtrsta2csr;

    @Override
    public FieldCICBMSG8 getSubSystemMessageNumber() {
        // Wraps the message number field from getZMSGN() as the FieldCICBMSG8 subsystem type.
        return (FieldCICBMSG8) MessageNumberFieldHelper.createSubsystemMessageNumberField(getZMSGN().refMessageNbr(),
                FieldCICBMSG8.class);
    }

    /**
     * Overrides the framework accessor and always returns this object's single Indexes record.
     */
    @Override
    public Indexes getIndexes() {
        return _indexes;
    }

    /**
     * Returns the W-LIT record, whose PROGRAM-NAME and message category defaults are set above.
     */
    @Override
    public WLit getWLit() {
        return _wLit;
    }

    public WWrk getWWrk() {
        return _wWrk;
    }

    public WWork getWWork() {
        return _wWork;
    }

    /**
     * Overrides the SqlProgramCrsCls accessor. The returned cursor record was created with
     * newInstance for this object.
     */
    @Override
    public InlineRecordCICZLCSR getLCSR() {
        return _lcsr;
    }

    /**
     * S-INSTALL carries the rollover threshold factor in its output group.
     */
    public SInstall getSInstall() {
        return _sInstall;
    }

    public SSchrd getSSchrd() {
        return _sSchrd;
    }

    public SSasp getSSasp() {
        return _sSasp;
    }

    public SSplatrd getSSplatrd() {
        return _sSplatrd;
    }

    public SSpmrsch getSSpmrsch() {
        return _sSpmrsch;
    }

    public SMrcycov getSMrcycov() {
        return _sMrcycov;
    }

    public SLspmcfg getSLspmcfg() {
        return _sLspmcfg;
    }

    public SSpmcrrd getSSpmcrrd() {
        return _sSpmcrrd;
    }

    public SSpmchpr getSSpmchpr() {
        return _sSpmchpr;
    }

    public SSpmhist getSSpmhist() {
        return _sSpmhist;
    }

    public SMcfgreg getSMcfgreg() {
        return _sMcfgreg;
    }

    public SRegread getSRegread() {
        return _sRegread;
    }

    public SBsread1 getSBsread1() {
        return _sBsread1;
    }

    public SBsread2 getSBsread2() {
        return _sBsread2;
    }

    public SMcfgrr getSMcfgrr() {
        return _sMcfgrr;
    }

    public SBcscnt getSBcscnt() {
        return _sBcscnt;
    }

    public SBsegs getSBsegs() {
        return _sBsegs;
    }

    public SNrcnt getSNrcnt() {
        return _sNrcnt;
    }

    public IndVars getIndVars() {
        return _indVars;
    }

    /**
     * Returns the SQCA record created for this object. The same instance comes back on every call.
     */
    public RecordCICZSQCA getSQCA() {
        return _sqca;
    }

    /**
     * Returns the QEMT record created for this object. The same instance comes back on every call.
     */
    public RecordCICZQEMT getQEMT() {
        return _qemt;
    }

    public WFlags getWFlags() {
        return _wFlags;
    }

    public RecordCICMMRDT getMMRDT() {
        return _mmrdt;
    }

    public RecordCICCSVAI getCSVAI() {
        return _csvai;
    }

    public RecordCICTSATI getTSATI() {
        return _tsati;
    }

    public RecordCICRRTSR getRRTSR() {
        return _rrtsr;
    }

    public RecordCICCACCI getCACCI() {
        return _cacci;
    }

    public RecordCICCACCT getCACCT() {
        return _cacct;
    }

    public RecordCICMCRRN getMCRRN() {
        return _mcrrn;
    }

    /**
     * MMREA is a record from the cm package, cached like the others under its own key.
     */
    public RecordCMCMMREA getMMREA() {
        return _mmrea;
    }

    public RecordCICMMRDI getMMRDI() {
        return _mmrdi;
    }

    public RecordCICZDTWK getZDTWK() {
        return _zdtwk;
    }

    public RecordCICZICOD getZICOD() {
        return _zicod;
    }

    public RecordCICTFCON getTFCON() {
        return _tfcon;
    }

    public RecordCICZDTVN getZDTVN() {
        return _zdtvn;
    }

}
