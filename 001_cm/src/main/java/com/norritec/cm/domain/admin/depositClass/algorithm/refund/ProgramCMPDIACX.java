/*
 * Reads service-agreement data through three named SQL statements. The first is a cursor over the
 * distinct ARS dates of frozen financial transactions for one SA within a date range. The second
 * is a single-row select of an SA's dates, special role flag and char premise. The third is a
 * cursor over the SA ids on the same account that pass a service type and status filter. A caller
 * sets a record's SQL-NAME and an action in ZSQLN and calls perform_ZS000_EXEC_SQL, which routes
 * to the matching setup method and registers cursor slots on open and close. Cursor handles stay
 * in fields between calls, so a fetch needs an earlier open of the same name.
 */
package com.norritec.cm.domain.admin.depositClass.algorithm.refund;

import com.norritec.base.api.program.AbstractCommonProgram;
import com.norritec.base.api.program.ProgramExitCondition;
import com.norritec.base.api.program.SqlIndexes;
import com.norritec.base.api.program.SqlProgramCrsCls;
import com.norritec.base.api.program.UserExitResult;
import com.norritec.base.api.program.WLitCommon;
import com.norritec.base.api.program.annotations.ExtendedSQLStringFieldType;
import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.NumericByteStorage;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.sql.SQLCursor;
import com.norritec.base.api.program.sql.SingleSelect;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.standard.SubprogramCICZCLCR;
import com.norritec.base.api.program.standard.SubprogramCICZCRGA;
import com.norritec.base.api.program.standard.SubprogramCICZCRGD;
import com.norritec.base.api.program.standard.SubprogramCICZDBGP;
import com.norritec.base.api.program.standard.SubprogramCICZDBGS;
import com.norritec.base.api.program.standard.SubprogramCICZDBSE;
import com.norritec.base.api.program.standard.SubprogramCICZDPEX;
import com.norritec.base.api.program.standard.SubprogramCICZSQLE;
import com.norritec.base.api.program.standard.SubprogramCICZSRCI;
import com.norritec.base.api.program.types.MessageNumberFieldHelper;
import com.norritec.base.api.program.types.NullIndicator;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.RecordCICZALPN;
import com.norritec.base.domain.common.data.RecordCICZCLSD;
import com.norritec.base.domain.common.data.RecordCICZLCSR;
import com.norritec.base.domain.common.data.RecordCICZLCSRFragment;
import com.norritec.base.domain.common.data.RecordCICZQEMT;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQCA;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.support.program.types.RecordFactory;
import com.norritec.ccb.domain.admin.data.RecordCICDIDRX;
import com.norritec.ccb.domain.common.data.FieldCICZSRF8;
import com.norritec.ccb.domain.deposits.data.FieldCICDMSG8;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Abstract; invoke always builds ProgramCMPDIACX_Impl, so every run goes through that subclass and
 * the exit methods it reaches.
 */
public abstract class ProgramCMPDIACX extends AbstractCommonProgram implements SqlProgramCrsCls {
    /** Interface for Indexes */
    public interface Indexes extends SqlIndexes, Record {
        /**
         * Shared slot number for the cursor registration subprograms: ZS000 copies it into a
         * per-cursor field after an open, and copies that saved value back into it before a close.
         */
        @NumberFieldRef(
        primaryName = "SQL-CURSORS-IDX",
        precision = 4,
        seq = 1)
        public NumberField refSqlCursorsIdx();
        
        @NumberFieldRef(
            primaryName = "L-CURSOR-IDX",
            precision = 4,
            seq = 2)
        public NumberField refLCursorIdx();
       
        @NumberFieldRef(
            primaryName = "MESSAGE-PARM-NDX",
            precision = 4,
            seq = 4)
    
        public NumberField refMessageParmNdx();
    }
    
    /**
     * Used only by perform_ZS120_SETUP_SQL_S_SA_CUR, which logs each action it handles.
     */
    private final static Logger logger = LoggerFactory.getLogger(ProgramCMPDIACX.class);

    /** Interface for WWrk */
    public interface WWrk extends Record {
        @StringFieldRef(
            primaryName = "FILLER",
            length = 1,
            isFiller = true,
            seq = 1)

        public StringField refFiller();
    }

    /** Interface for SFt */
    public interface SFt extends Record {
        /**
         * ZS000 routes on an exact match of this default text against the ZSQLN SQL name, so a
         * caller must place "S_FT" there to reach the financial-transaction cursor.
         */
        @StringFieldRef(
            primaryName = "SQL-NAME",
            length = 10,
            defaultValue = "S_FT",
            seq = 1)

        public StringField refSqlName();
        

        /**
         * Host variables bound when the S_FT cursor is opened; they must be set before the open
         * action.
         */
        @GroupRef(seq = 2, primaryName = "S-FT-IN-DATA")
        public SFtInData refSFtInData();
        
        @GroupRef(seq = 3, primaryName = "S-FT-OUT-DATA")
        public SFtOutData refSFtOutData();
    
        /* Interface for  S-FT-IN-DATA */
        public interface SFtInData extends Record {
          @StringFieldRef(primaryName = "SA-ID", length = 10, seq = 1)
          public StringField refSaId();

          /**
           * BEGIN-DT and PROCESS-DT are bound as the inclusive BETWEEN bounds on ARS_DT.
           */
          @StringFieldRef(primaryName = "BEGIN-DT", length = 10, seq = 2, extendedType= ExtendedStringFieldType.DATE)
          public StringField refBeginDt();
          
          @StringFieldRef(primaryName = "PROCESS-DT", length = 10, seq = 3, extendedType= ExtendedStringFieldType.DATE)
          public StringField refProcessDt();
       }
       
        /* Interface for  S-FT-OUT-DATA */
        public interface SFtOutData extends Record {
          /**
           * Receives one date per fetch, in ascending order; its null indicator is
           * S-FT-IND-ARS-DT.
           */
          @StringFieldRef(primaryName = "ARS-DT", length = 10, seq = 1, extendedType= ExtendedStringFieldType.DATE)
          public StringField refArsDt();
        }
        
    }
    
    /** Interface for SSa */
    public interface SSa extends Record {
        /**
         * Matched exactly against the ZSQLN SQL name to reach the single-row SA select.
         */
        @StringFieldRef(
            primaryName = "SQL-NAME",
            length = 10,
            defaultValue = "S_SA",
            seq = 1)

        public StringField refSqlName();

        @GroupRef(seq = 2, primaryName = "S-SA-IN-DATA")
        public SSaInData refSSaInData();

        @GroupRef(seq = 3, primaryName = "S-SA-OUT-DATA")
        public SSaOutData refSSaOutData();
        
        /* Interface for S-SA-IN-DATA */
        public interface SSaInData extends Record {
          @StringFieldRef(primaryName = "SA-ID", length = 10, seq = 1)
          public StringField refSaId();
        }
        
        /* Interface for S-SA-OUT-DATA */
        public interface SSaOutData extends Record {
          /**
           * START-DT is read without a null indicator, unlike END-DT and INT-CALC-DT.
           */
          @StringFieldRef(primaryName = "START-DT", length = 10, seq = 1, extendedType= ExtendedStringFieldType.DATE)
          public StringField refStartDt();

          @StringFieldRef(primaryName = "END-DT", length = 10, seq = 2, extendedType= ExtendedStringFieldType.DATE)
          public StringField refEndDt();

          @StringFieldRef(primaryName = "INT-CALC-DT", length = 10, seq = 3, extendedType= ExtendedStringFieldType.DATE)
          public StringField refIntCalcDt();

          /**
           * Comes from the SA type row joined on division and SA type code, not from the SA row
           * itself.
           */
          @StringFieldRef(primaryName = "SPECIAL-ROLE-FLG", length = 2, seq = 4)
          public FieldCICZSRF8 refSpecialRoleFlg();

          @StringFieldRef(primaryName = "CHAR-PREM-ID", length = 10, seq = 5)
          public StringField refCharPremId();
        }
    }
    /** Interface for SSaCur */
    public interface SSaCur extends Record {
        /**
         * The routing key here is hyphenated ("S-SA-CUR"), unlike "S_FT" and "S_SA", and a caller
         * must match it character for character.
         */
        @StringFieldRef(
            primaryName = "SQL-NAME",
            length = 10,
            defaultValue = "S-SA-CUR",
            seq = 1)

        public StringField refSqlName();

        @GroupRef(seq = 2, primaryName = "S-SA-CUR-IN-DATA")
        public SSaCurInData refSSaCurInData();

        @GroupRef(seq = 3, primaryName = "S-SA-CUR-OUT-DATA")
        public SSaCurOutData refSSaCurOutData();
        
        /* Interface for S-SA-CUR-IN-DATA */
        public interface SSaCurInData extends Record {
          /**
           * Only used to find the account: the cursor's subquery reads this SA's ACCT_ID.
           */
          @StringFieldRef(primaryName = "SA-ID", length = 10, seq = 1)
          public StringField refSaId();
        }
        
        /* Interface for S-SA-CUR-OUT-DATA */
        public interface SSaCurOutData extends Record {
          /**
           * Filled with one SA id per fetch, ordered by SA status flag; read without a null
           * indicator.
           */
          @StringFieldRef(primaryName = "SA-ID", length = 10, seq = 1)
          public StringField refSaId();

        }
    }
    /** Interface for IndVars */
    public interface IndVars extends Record {
        @NumberFieldRef(
            primaryName = "S-FT-IND-ARS-DT",
            precision = 4,
            signed = Signed.TRUE,
            byteStorage = NumericByteStorage.COMP,
            seq = 1)

        public NullIndicator refSFtIndArsDt();
        
        @NumberFieldRef(
            primaryName = "S-SA-IND-END-DT",
            precision = 4,
            signed = Signed.TRUE,
            byteStorage = NumericByteStorage.COMP,
            seq = 2)

        public NullIndicator refSSaIndEndDt();
        
        @NumberFieldRef(
            primaryName = "S-SA-IND-INT-CALC-DT",
            precision = 4,
            signed = Signed.TRUE,
            byteStorage = NumericByteStorage.COMP,
            seq = 3)

        public NullIndicator refSSaIndIntCalcDt();
    }

    /** Interface for the local cursor record */
    public interface InlineRecordCICZLCSR extends RecordCICZLCSR {
        @Override
        @GroupRef(
            primaryName = "SQL-CURSORS",
            override = true,
            seq = 1)

        public InlineSqlCursors refSqlCursors();

        public interface InlineSqlCursors extends RecordCICZLCSRFragment.SqlCursors {
            @Override
            @GroupRef(
                redefines = "ALL-CURSORS",
                override = true,
                primaryName = "FILLER",
                seq = 3)

            public InlineFiller refFiller();

            public interface InlineFiller extends RecordCICZLCSRFragment.SqlCursors.Filler {
                
                /**
                 * Holds the registration index of the S_FT cursor from its open until its close.
                 */
                @NumberFieldRef(
                    primaryName = "SQL-CURSOR-S-FT",
                    precision = 4,
                    signed = Signed.TRUE,
                    seq = 2)

                public NumberField refSqlCursorSFt();
                
                /**
                 * Holds the registration index of the S-SA-CUR cursor from its open until its
                 * close.
                 */
                @NumberFieldRef(
                    primaryName = "SQL-CURSOR-S-SA-CUR",
                    precision = 4,
                    signed = Signed.TRUE,
                    seq = 4)

                public NumberField refSqlCursorSSaCur();
            }
        }
    }

    /** Interface for WLit */
    public interface WLit extends WLitCommon, Record {
        @StringFieldRef(
            isFiller = true,
            primaryName = "FILLER",
            length = 25,
            defaultValue = "\"@(#) $Revision: #3 $\"",
            seq = 1)

        public StringField refFiller();

        /**
         * Overrides the WLitCommon program name with this program's own name.
         */
        @Override
        @StringFieldRef(
            primaryName = "PROGRAM-NAME",
            length = 8,
            defaultValue = "CMPDIACX",
            seq = 2)

        public StringField refProgramName();

        @StringFieldRef(
            primaryName = "LOG-MESSAGE-SW",
            length = 1,
            defaultValue = "N",
            extendedType = ExtendedStringFieldType.BOOL,
            extendedSQLType = ExtendedSQLStringFieldType.NONE,
            seq = 3)

        public StringField refLogMessageSw();

        @NumberFieldRef(
            primaryName = "MESSAGE-CAT-NBR",
            precision = 5,
            defaultValue = 16L,
            seq = 4)

        public NumberField refMessageCatNbr();
    }

    /**
     * Factories are static and shared by all instances; each instance makes its own records from
     * them.
     */
    private static final RecordFactory<Indexes> INDEXES_FACTORY = RecordFactory.getFactory(Indexes.class);
    private static final RecordFactory<WLit> W_LIT_FACTORY = RecordFactory.getFactory(WLit.class);
    private static final RecordFactory<WWrk> W_WRK_FACTORY = RecordFactory.getFactory(WWrk.class);
    private static final RecordFactory<SFt> S_FT_FACTORY = RecordFactory.getFactory(SFt.class);
    private static final RecordFactory<SSa> S_SA_FACTORY = RecordFactory.getFactory(SSa.class);
    private static final RecordFactory<SSaCur> S_SA_CUR_FACTORY = RecordFactory.getFactory(SSaCur.class);
    private static final RecordFactory<IndVars> IND_VARS_FACTORY = RecordFactory.getFactory(IndVars.class);
    static final RecordFactory<InlineRecordCICZLCSR> SQL_CURSORS_FACTORY = RecordFactory
        .getFactory(InlineRecordCICZLCSR.class);

    /**
     * Created on first use by getIndexes; stays null until then.
     */
    protected Indexes _indexes;

    /**
     * The records below are created eagerly with each instance and returned as-is by their
     * getters.
     */
    private final WLit _wLit = (WLit) W_LIT_FACTORY.newInstance();

    protected WWrk _wWrk;

    private final SFt _sFt = (SFt) S_FT_FACTORY.newInstance();

    private final SSa _sSa = (SSa) S_SA_FACTORY.newInstance();
    
    private final SSaCur _sSaCur = (SSaCur) S_SA_CUR_FACTORY.newInstance();

    private final IndVars _indVars = (IndVars) IND_VARS_FACTORY.newInstance();

    private final InlineRecordCICZLCSR _lcsr = (InlineRecordCICZLCSR) SQL_CURSORS_FACTORY.newInstance();
    
   private final RecordCICZSQCA _sqca = (RecordCICZSQCA) RecordCICZSQCA.Factory.FACTORY.newInstance();
    
    private final RecordCICZQEMT _qemt = (RecordCICZQEMT) RecordCICZQEMT.Factory.FACTORY.newInstance();
    
    private final RecordCICZCLSD _clsd = (RecordCICZCLSD) RecordCICZCLSD.Factory.FACTORY.newInstance();

    /**
     * Supplied by the caller of invoke and stored without change; getDIDRX and getZALPN hand back
     * these same references.
     */
    private final RecordCICDIDRX _didrx;
    private final RecordCICZALPN _zalpn;

   
    /**
     * Open S_FT cursor handle; null before the first open and after each close.
     */
    private SQLCursor sftiacxcsr;
   /**
    * Open S-SA-CUR cursor handle, with the same null-before-open and null-after-close rule.
    */
   private SQLCursor ssaiacxcsr;

    /**
     * This method is used to return the subsystem message number.
     * 
     * @return This method returns "FieldCICDMSG8".
     */

    @Override
    public FieldCICDMSG8 getSubSystemMessageNumber() {
        // Builds a new wrapper over getZMSGN().refMessageNbr() on every call; a setup method sets
        // the invalid-statement flag through one call, and ZS000 reads it back through a later
        // one.
        return MessageNumberFieldHelper.createSubsystemMessageNumberField(getZMSGN().refMessageNbr(),
            FieldCICDMSG8.class);
    }

    @Override
    public Indexes getIndexes() {
        // Lazy creation: the first call builds the record and later calls return that same
        // instance.
        if (_indexes == null) {
            _indexes = (Indexes) INDEXES_FACTORY.newInstance();
        }
        return _indexes;
    }

    @Override
    public WLit getWLit() {
        return _wLit;
    }

    public WWrk getWWrk() {
        // Same lazy pattern as getIndexes.
        if (_wWrk == null) {
            _wWrk = (WWrk) W_WRK_FACTORY.newInstance();
        }
        return _wWrk;
    }

    public SFt getSFt() {
        return _sFt;
    }

    public SSa getSSa() {
        return _sSa;
    }

    public SSaCur getSSaCur() {
        return _sSaCur;
    }
    
    public IndVars getIndVars() {
        return _indVars;
    }

    @Override
    public InlineRecordCICZLCSR getLCSR() {
        return _lcsr;
    }

    public RecordCICZSQCA getSQCA() {
        return _sqca;
    }
    
    public RecordCICZQEMT getQEMT() {
        return _qemt;
    }
    
    public RecordCICZCLSD getCLSD() {
        return _clsd;
    }

	public RecordCICDIDRX getDIDRX() {
        return _didrx;
    }
	
	 public RecordCICZALPN getZALPN() {
	        return _zalpn;
	    }
	
    /**
     * Protected; instances come from invoke, which always creates the Impl subclass.
     */
    protected ProgramCMPDIACX(StandardRecords standardParameters, RecordCICDIDRX didrx,
        RecordCICZALPN zalpn) {
        super(standardParameters);
        this._didrx = didrx;
        this._zalpn = zalpn;
        
    }

    /**
     * Creates the program and runs AA000. A RuntimeException thrown inside it goes to
     * handleExitingException, and handleProgramExit runs in the finally block on both the normal
     * and the exception path.
     */
    public static void invoke(StandardRecords standardParameters, RecordCICDIDRX didrx, RecordCICZALPN zalpn) {
        ProgramCMPDIACX newMe = new ProgramCMPDIACX_Impl(standardParameters, didrx, zalpn);

        try {
            newMe.perform_AA000_MAIN();
        } catch (RuntimeException runtimeException) {
            handleExitingException(newMe, runtimeException);
        } finally {
            newMe.handleProgramExit();
        }
    }

    /**
     * <p>
     * This is the main section of the program. It controls the execution of the program's business logic. In most
     * cases, this section initializes the program, processes the records, then cleans up and quits.
     */

    protected void perform_AA000_MAIN() {
        // The debug subprogram runs first, before any section.
        SubprogramCICZDBGP.invoke(this);

        perform_CA000_INITIALIZE();

        perform_EA000_CHECK_INPUT();

        perform_GA000_PERFORM_PROC();

        // The exit may end the section here, in which case ZZ999 with END_OF_LOGIC is skipped.
        UserExitResult actionPerformed = performExit_AA000_MAIN_EXIT_PROGRAM();
        if (actionPerformed.shouldExitSection()) {
            return;
        }

        // Passes an exit condition, so this calls an overload taking that argument, not the
        // no-argument perform_ZZ999_EXIT_PROGRAM declared below.
        perform_ZZ999_EXIT_PROGRAM(ProgramExitCondition.END_OF_LOGIC);
    }

    /**
     * <p>
     * Initialize the program's variables, if necessary. This section may also display the current version of the
     * program to the log, start a database transaction or open a cursor.
     */

    protected void perform_CA000_INITIALIZE() {
        // The section does nothing beyond its user exit; the early return has no later code to
        // skip.
        UserExitResult actionPerformed = performExit_CA000_INITIALIZE_INITIALIZE();
        if (actionPerformed.shouldExitSection()) {
            return;
        }
    }

    /**
     * <p>
     * Validate the input. This is where the input records are read, validated and stored. This section could also
     * determine if the program should continue with processing.
     */

    protected void perform_EA000_CHECK_INPUT() {
        // Like initialize, this section only calls its user exit.
        UserExitResult actionPerformed = performExit_EA000_CHECK_INPUT_CHECK_INPUT();
        if (actionPerformed.shouldExitSection()) {
            return;
        }
    }

    /**
     * <p>
     * Process all the records, calling the business logic.
     */

    protected void perform_GA000_PERFORM_PROC() {
        // Like the sections above, processing only calls its user exit.
        UserExitResult actionPerformed = performExit_GA000_PERFORM_PROC_BEFORE_PROCESS();
        if (actionPerformed.shouldExitSection()) {
            return;
        }

    }

    /**
     * <p>
     * This is a User Exit only section. It does not represent a specific part of the program's logic. It exists solely
     * as a way to resolve any problems that may occur when executing a user written SQL statement.
     */

    protected void perform_ZS000_EXEC_SQL_USER_EXIT() {
        // Reached for an unrecognised SQL name; the flag set here makes ZS000 call
        // logAndThrowError after CICZDBSE.
        getSubSystemMessageNumber().setCommSqlStmtInv();
    }

    /**
     * <p>
     * This is the control routine for executing SQL statements. It will check for certain SQL statements and set up the
     * needed values in the SQLCA before executing the statement.
     */

    public void perform_ZS000_EXEC_SQL() {
        // Debug subprogram for the statement, run before dispatch.
        SubprogramCICZDBGS.invoke(this);

        RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();

        RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
        // The return code is reset to OK before dispatch; the cursor bookkeeping at the end runs
        // only if it is still OK after CICZSRCI.
        sqlRtncd.setRtncdOk();

        StringField sqlNameOfSFt = getSFt().refSqlName();

        StringField sqlNameOfSSa = getSSa().refSqlName();
        
        StringField sqlNameOfSSaCur = getSSaCur().refSqlName();

        StringField sqlNameOfZsqln = sqlInfo.refSqlName();

        // Routing by exact name: "S_SA" goes to ZS110, "S-SA-CUR" to ZS120, and any other name
        // goes to the user exit, which marks the statement invalid.
        if (sqlNameOfZsqln.equalTo(sqlNameOfSFt)) {
            perform_ZS100_SETUP_SQL_S_FT();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSa)) {
            perform_ZS110_SETUP_SQL_S_SA();
        }  else if (sqlNameOfZsqln.equalTo(sqlNameOfSSaCur)) {
            perform_ZS120_SETUP_SQL_S_SA_CUR();
        } else {
            perform_ZS000_EXEC_SQL_USER_EXIT();
        }

        // Runs after the setup method has executed the statement, before the invalid-statement
        // check.
        SubprogramCICZDBSE.invoke(this);

        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();

        // Either the invalid-statement or the invalid-action flag stops the run, reporting the SQL
        // name and action as the two message parameters.
        if (getSubSystemMessageNumber().isCommSqlStmtInv() || getSubSystemMessageNumber().isCommSqlActionInv()) {
            logAndThrowError(new ProgramMessageParameter[] {new ProgramMessageParameter(sqlNameOfZsqln),
                new ProgramMessageParameter(sqlAction)});
        }

        SubprogramCICZSRCI.invoke(this);

        // Only the two cursor names take part in registration; S_SA is a single select and never
        // touches the cursor table.
        if (sqlRtncd.isRtncdOk()) {
            NumberField sqlCursorSFt = getLCSR().refSqlCursors().refFiller().refSqlCursorSFt();
            
            NumberField sqlCursorSSaCur = getLCSR().refSqlCursors().refFiller().refSqlCursorSSaCur();

            NumberField sqlCursorsIdx = getIndexes().refSqlCursorsIdx();

            if (sqlAction.isActionOpen()) {
                if (sqlNameOfZsqln.equalTo(sqlNameOfSFt)) {
                    // Registration comes first, because the index copied into the S_FT slot is the
                    // one left in SQL-CURSORS-IDX afterwards.
                    perform_ZS100_REGISTER_CURSOR();
                    sqlCursorSFt.setValue(sqlCursorsIdx);
                } else {
                    if (sqlNameOfZsqln.equalTo(sqlNameOfSSaCur)) {
                        perform_ZS100_REGISTER_CURSOR();
                        sqlCursorSSaCur.setValue(sqlCursorsIdx);
                    }
                }
            }

            if (sqlAction.isActionClose()) {
                if (sqlNameOfZsqln.equalTo(sqlNameOfSFt)) {
                    // The saved slot goes back into the shared index before unregistering. For
                    // example, if S_FT registered at index 1 and S-SA-CUR later at 2, closing S_FT
                    // sets the index to 1 first, so the slot freed is 1.
                    sqlCursorsIdx.setValue(sqlCursorSFt);
                    perform_ZS200_UNREGISTER_CURSOR();
                } else {
                    if (sqlNameOfZsqln.equalTo(sqlNameOfSSaCur)) {
                        sqlCursorsIdx.setValue(sqlCursorSSaCur);
                        perform_ZS200_UNREGISTER_CURSOR();
                    }
                }
            }
        }

    }

    protected void perform_ZS100_REGISTER_CURSOR() {
        // Registration of the current cursor is delegated to the shared subprogram.
        SubprogramCICZCRGA.perform_ZS100_REGISTER_CURSOR(this);
    }

    protected void perform_ZS200_UNREGISTER_CURSOR() {
        // Unregistration uses the index ZS000 has just restored.
        SubprogramCICZCRGD.perform_ZS200_UNREGISTER_CURSOR(this);
    }

    protected void perform_ZS100_SETUP_SQL_S_FT() {
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();
        // Each open builds a new cursor and binds the three input fields by the host-variable
        // names written in the SQL text.
        if (sqlAction.isActionOpen()) {
            SFt.SFtInData sFtInData = getSFt().refSFtInData();

            StringField beginDt = sFtInData.refBeginDt();
            StringField processDt = sFtInData.refProcessDt();
            StringField saId = sFtInData.refSaId();

            // DISTINCT gives each ARS date once even when several qualifying transactions share
            // it; the filter literals are matched as written.
            sftiacxcsr = createCursor(getSFt().refSqlName(),
                "                 SELECT " +
                "                   DISTINCT " +
                "                   ARS_DT " +
                "                FROM " +
                "                   CI_FT " +
                "                WHERE " +
                "                   FT_TYPE_FLG IN " +
                "                   ('AD' " +
                "                   ,'PS') " +
                "                    AND FREEZE_SW='Y' " +
                "                    AND SA_ID = :S-FT-IN-DATA.SA-ID " +
                "                    AND ARS_DT BETWEEN :S-FT-IN-DATA.BEGIN-DT " +
                "                    AND :S-FT-IN-DATA.PROCESS-DT " +
                "                    ORDER BY ARS_DT ASC");
                sftiacxcsr.bind("S-FT-IN-DATA.SA-ID", saId);
                sftiacxcsr.bind("S-FT-IN-DATA.BEGIN-DT", beginDt);
                sftiacxcsr.bind("S-FT-IN-DATA.PROCESS-DT", processDt);
               
            // The open must follow all three binds.
            sftiacxcsr.open();
        } else if (sqlAction.isActionFetch()) {

            StringField arsDt = getSFt().refSFtOutData().refArsDt();

            // A fetch needs an earlier open under this name, because the handle is used without a
            // null check.
            sftiacxcsr.fetchRow();

            // Column 1 is ARS_DT; a NULL date is signalled through S-FT-IND-ARS-DT.
            sftiacxcsr.getColumn(1, arsDt, getIndVars().refSFtIndArsDt());

        } else if (sqlAction.isActionClose()) {
            // Closing a cursor that was never opened does nothing, and the handle is cleared so
            // the next open starts fresh.
            if (sftiacxcsr != null) {
                sftiacxcsr.close();
            }
            sftiacxcsr = null;
        } else {
            // Any action other than open, fetch or close marks the statement invalid.
            getSubSystemMessageNumber().setCommSqlStmtInv();
        }
    }
    
    /**
     * This method has no action branch, so the select runs whatever action is set.
     */
    protected void perform_ZS110_SETUP_SQL_S_SA() {
        SSa.SSaOutData sSaOutData = getSSa().refSSaOutData();

        FieldCICZSRF8 specialRoleFlg = sSaOutData.refSpecialRoleFlg();

        StringField charPremId = sSaOutData.refCharPremId();
        StringField endDt = sSaOutData.refEndDt();
        StringField intCalcDt = sSaOutData.refIntCalcDt();

        StringField saId = getSSa().refSSaInData().refSaId();

        StringField startDt = sSaOutData.refStartDt();

        // Single-row select keyed by SA-ID, joining the SA to its type on division and type code
        // to pick up SPECIAL_ROLE_FLG.
        SingleSelect select = createSingleSelect(getSSa().refSqlName(),
            "                 SELECT " +
            "                   SA.START_DT, " +
            "                   SA.END_DT, " +
            "                   SA.INT_CALC_DT, " +
            "                   SAT.SPECIAL_ROLE_FLG, " +
            "                   SA.CHAR_PREM_ID " +
            "                FROM " +
            "                   CI_SA SA, " +
            "                    CI_SA_TYPE SAT " +
            "                WHERE " +
            "                   SA.CIS_DIVISION=SAT.CIS_DIVISION " +
            "                    AND SA.SA_TYPE_CD=SAT.SA_TYPE_CD " +
            "                    AND SA.SA_ID = :S-SA-IN-DATA.SA-ID");
        select.bind("S-SA-IN-DATA.SA-ID", saId);

        select.executeSelect();

        // Columns are read in select-list order; only END_DT and INT_CALC_DT are read with null
        // indicators.
        select.getColumn(1, startDt);
        select.getColumn(2, endDt, getIndVars().refSSaIndEndDt());
        select.getColumn(3, intCalcDt, getIndVars().refSSaIndIntCalcDt());
        select.getColumn(4, specialRoleFlg);
        select.getColumn(5, charPremId);
    }

   

    /**
     * <p>
     * The SQL Error is a common section for handling required tasks when SQL errors occur in the SPL programs.
     */

    public void perform_ZZ000_SQL_ERROR() {
        // Shared SQL error handling for this program, delegated to CICZSQLE.
        SubprogramCICZSQLE.perform_ZZ000_SQL_ERROR(this);
    }

    /**
     * <p>
     * Helps in displaying the SQL related information in the event of possible errors.
     */

    public void perform_ZZ888_DISPLAY_SQL_INFO() {
        // Shows SQL details through the same CICZSQLE subprogram.
        SubprogramCICZSQLE.perform_ZZ888_DISPLAY_SQL_INFO(this);
    }

    /**
     * <p>
     * This section is used to close all of the open local cursors.
     */

    public void perform_ZC000_CLOSE_LOCAL_CURSORS() {
        // Delegates closing of this program's local cursors to CICZCLCR.
        SubprogramCICZCLCR.perform_ZC000_CLOSE_LOCAL_CURSORS(this);
    }

    /**
     * <p>
     * This is the common section that should always be performed to quit the program.
     */

    public void perform_ZZ999_EXIT_PROGRAM() {
        // The no-argument exit, delegated to CICZDPEX.
        SubprogramCICZDPEX.perform_ZZ999_EXIT_PROGRAM(this);
    }
    
    protected void perform_ZS120_SETUP_SQL_S_SA_CUR() {
        // Follows the same open, fetch and close pattern as ZS100, but logs each branch.
        logger.info(" In START perform_ZS120_SETUP_SQL_S_SA_CUR ");
        RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
        if (sqlAction.isActionOpen()) {
            // The subquery reads the account of the input SA; the outer query returns every SA on
            // that account, the input SA included if it qualifies, whose type and status match the
            // literals, ordered by SA status flag.
            ssaiacxcsr = createCursor(getSSaCur().refSqlName(),
                    "\tSELECT " +
                    "\tSA_ID " +
                    "\tFROM " +
                    "\t\tCI_SA SA, " +
                    "\t\tCI_SA_TYPE SATYPE" +
                    " WHERE " +
                    "\t SA.CIS_DIVISION = SATYPE.CIS_DIVISION" +
                    "\t     AND SA.SA_TYPE_CD = SATYPE.SA_TYPE_CD" +
                    "\t     AND ACCT_ID = (SELECT SA1.ACCT_ID FROM CI_SA SA1" +
                    "\t         WHERE SA1.SA_ID = :S-SA-CUR-IN-DATA.SA-ID)" +
                    "\t     AND SATYPE.SVC_TYPE_CD = 'E'" +
                    "\t     AND SA.SA_STATUS_FLG IN ('20', '30', '40')" +
                    "\t     ORDER BY SA.SA_STATUS_FLG");
            // The only host variable, bound before the open.
            ssaiacxcsr.bind("S-SA-CUR-IN-DATA.SA-ID", getSSaCur().refSSaCurInData().refSaId());
            logger.info(" In OPEN perform_ZS120_SETUP_SQL_S_SA_CUR S-SA-CUR-IN-DATA.SA-ID : "
                    + getSSaCur().refSSaCurInData().refSaId());
                    // The open comes after the bind and the log line.
                    ssaiacxcsr.open();
        } else if (sqlAction.isActionFetch()) {
            // A fetch needs a prior open; it reads one SA id into the output record.
            ssaiacxcsr.fetchRow();
            ssaiacxcsr.getColumn(1, getSSaCur().refSSaCurOutData().refSaId());
            logger.info(" In FETCH perform_ZS120_SETUP_SQL_S_SA_CUR SA_ID :: "
                    + getSSaCur().refSSaCurOutData().refSaId());
        } else if (sqlAction.isActionClose()) {
            // The null check lets close run safely before any open, and clearing the handle makes
            // the next open build a new cursor.
            if (ssaiacxcsr != null) {
                ssaiacxcsr.close();
            }
            ssaiacxcsr = null;
            logger.info(" In CLOSE perform_ZS120_SETUP_SQL_S_SA_CUR  ");
        } else {
            // An unsupported action marks the statement invalid, so ZS000 reports it.
            getSubSystemMessageNumber().setCommSqlStmtInv();
            logger.info(" In ERROR perform_ZS120_SETUP_SQL_S_SA_CUR  ");
        }
    }
}
