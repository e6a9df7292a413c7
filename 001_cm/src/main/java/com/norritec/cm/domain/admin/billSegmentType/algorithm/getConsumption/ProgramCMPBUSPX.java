/*
 * Looks up data for a service agreement (SA) through three named single-row SQL queries: the
 * AUTOX_ER_ALG_CD of the SA's bill segment type, the bill segment with a given status and the
 * latest end date, and the earliest service-point start within a stop time. The static invoke
 * builds a ProgramCMPBUSPX_Impl around the caller's records and runs the main section. That
 * section calls a debug subprogram and then the initialize, check-input and process sections, each
 * of which only defers to its exit hook. To run a query, a caller writes a statement name into the
 * shared SQL info record and calls perform_ZS000_EXEC_SQL. That method picks the setup method by
 * name and fills the query's out-data group and null indicators, or marks the statement invalid
 * for any other name. Working records belong to the instance, and invoke makes a new instance on
 * every call.
 */
package com.norritec.cm.domain.admin.billSegmentType.algorithm.getConsumption;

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
import com.norritec.base.api.program.sql.SingleSelect;
import com.norritec.base.api.program.standard.StandardRecords;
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
import com.norritec.ccb.domain.admin.data.RecordCICBBLST;
import com.norritec.ccb.domain.admin.data.RecordCICBSSQC;
import com.norritec.ccb.domain.admin.data.RecordCICBUZZX;
import com.norritec.ccb.domain.billing.billSegment.entity.RecordCICBSITC;
import com.norritec.ccb.domain.billing.billSegment.entity.RecordCICBSRDC;
import com.norritec.ccb.domain.billing.data.FieldCICBMSG8;
import com.norritec.ccb.domain.billing.data.FieldCICBSTT8;
import com.norritec.ccb.domain.billing.data.RecordCICBBLSG;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Abstract, so invoke can only run the concrete ProgramCMPBUSPX_Impl. Every shared subprogram
 * called below is passed this instance and reaches its records through the getters.
 */
public abstract class ProgramCMPBUSPX extends AbstractCommonProgram
		implements SqlProgramCrsCls {

	/** Return the sub-system Message Number Field in the correct type for the Sub-System. */
	@Override
	public FieldCICBMSG8 getSubSystemMessageNumber() {
		// Each call builds a new FieldCICBMSG8 from the message number in ZMSGN. The flag set in
		// perform_ZS000_EXEC_SQL_USER_EXIT and the two flags checked after dispatch are therefore
		// reached through separate calls.
		return (FieldCICBMSG8) MessageNumberFieldHelper.createSubsystemMessageNumberField(getZMSGN().refMessageNbr(), FieldCICBMSG8.class);
	}

	// <COMMON-GETTERS>
	public static interface Indexes extends SqlIndexes, Record {
		/**
		 * Four index slots of four digits each, kept in the order their seq values give;
		 * getIndexes returns this record.
		 */
		@NumberFieldRef ( seq = 1, primaryName = "SQL-CURSORS-IDX" , precision = 4 )
		public NumberField refSqlCursorsIdx ( );

		@NumberFieldRef ( seq = 2, primaryName = "L-CURSOR-IDX" , precision = 4 )
		public NumberField refLCursorIdx ( );

		@NumberFieldRef ( seq = 3, primaryName = "BSITC-IDX" , precision = 4 )
		public NumberField refBsitcIdx ( );

		@NumberFieldRef ( seq = 4, primaryName = "MESSAGE-PARM-NDX" , precision = 4 )
		public NumberField refMessageParmNdx ( );
	}

	/**
	 * Static factory shared by all instances; the constructor asks it for a fresh Indexes record
	 * each time.
	 */
	private final static RecordFactory<Indexes> INDEXES_FACTORY = RecordFactory.getFactory(Indexes.class);

	
	// <COMMON-GETTERS>
	/** Get the Record of indexes. */
	@Override
	public Indexes getIndexes() {
		return _indexes;
	}

	// <COMMON-GETTERS>
	public static interface WLit extends WLitCommon, Record {
	
	    @StringFieldRef ( seq = 1, primaryName = "FILLER" , length = 50 , defaultValue = "\"@(#) \044Revision: #2 \044\"" , isFiller = true )
	    public StringField refFiller ( );
	
	    /**
	     * Overrides the program name from WLitCommon with CMPBUSPX, which fills all 8 characters
	     * of the field.
	     */
	    @Override
	    @StringFieldRef ( seq = 2, primaryName = "PROGRAM-NAME" , length = 8 , defaultValue = "CMPBUSPX" )
	    public StringField refProgramName ( );
	
	    /**
	     * One-character switch handled as a boolean string, starting as N.
	     */
	    @StringFieldRef ( seq = 3, primaryName = "LOG-MESSAGE-SW" , length = 1 , extendedType = ExtendedStringFieldType.BOOL , extendedSQLType = ExtendedSQLStringFieldType.NONE , defaultValue = "N" )
	    public StringField refLogMessageSw ( );
	
	    /**
	     * Five-digit message category that starts at 6.
	     */
	    @NumberFieldRef ( seq = 4, primaryName = "MESSAGE-CAT-NBR" , precision = 5 , defaultValue = 6 )
	    public NumberField refMessageCatNbr ( );
	}

	private final static RecordFactory<WLit> W_LIT_FACTORY = RecordFactory.getFactory(WLit.class);

	// <COMMON-GETTERS>
	/** Get the Literals Record. */
	@Override
	public WLit getWLit() {
		return _wLit;
	}

	/**
	 * Request record for S_BSTYP: the 10-character name that perform_ZS000_EXEC_SQL compares
	 * against, the SA id bound into the query, and the algorithm code read back.
	 */
	public static interface SBstyp extends Record {
		@StringFieldRef ( seq = 1, primaryName = "SQL-NAME" , length = 10 , defaultValue = "S_BSTYP" )
		public StringField refSqlName ( );

		@GroupRef ( seq = 2, primaryName = "S-BSTYP-IN-DATA" )
		public SBstypInData refSBstypInData ( );
		
		@GroupRef ( seq = 3, primaryName = "S-BSTYP-OUT-DATA" )
		public SBstypOutData refSBstypOutData ( );

		public static interface SBstypInData extends Record {
			@StringFieldRef ( seq = 1, primaryName = "SA-ID" , length = 10 )
			public StringField refSaId ( );
		}
		
		public static interface SBstypOutData extends Record {
			@StringFieldRef ( seq = 1, primaryName = "AUTOX-ER-ALG-CD" , length = 12 )
			public StringField refAutoxErAlgCd ( );
		}
	}

	private final static RecordFactory<SBstyp> S_BSTYP_FACTORY = RecordFactory.getFactory(SBstyp.class);

	public SBstyp getSBstyp() {
		return _sBstyp;
	}

	/**
	 * Request record named S_CHKOCCT, with an SA type code and a characteristic type code going in
	 * and a one-character value coming out.
	 */
	public static interface SChkocct extends Record {
		@StringFieldRef ( seq = 1, primaryName = "SQL-NAME" , length = 10 , defaultValue = "S_CHKOCCT" )
		public StringField refSqlName ( );

		@GroupRef ( seq = 2, primaryName = "S-CHKOCCT-IN-DATA" )
		public SChkocctInData refSChkocctInData ( );

		@GroupRef ( seq = 3, primaryName = "S-CHKOCCT-OUT-DATA" )
		public SChkocctOutData refSChkocctOutData ( );

		public static interface SChkocctInData extends Record {
			@StringFieldRef ( seq = 1, primaryName = "SA-TYPE-CD" , length = 8 )
			public StringField refSaTypeCd ( );

			@StringFieldRef ( seq = 2, primaryName = "CHAR-TYPE-CD" , length = 8 )
			public StringField refCharTypeCd ( );
		}

		public static interface SChkocctOutData extends Record {
			@StringFieldRef ( seq = 1, primaryName = "X" , length = 1 )
			public StringField refX ( );
		}
	}

	private final static RecordFactory<SChkocct> S_CHKOCCT_FACTORY = RecordFactory.getFactory(SChkocct.class);

	public SChkocct getSChkocct() {
		return _sChkocct;
	}

	/**
	 * Request record named S_FRZBS, with an SA id and a two-character bill segment status going in
	 * and a 12-character bill segment id coming out; the status is typed as FieldCICBSTT8.
	 */
	public static interface SFrzbs extends Record {
		@StringFieldRef ( seq = 1, primaryName = "SQL-NAME" , length = 10 , defaultValue = "S_FRZBS" )
		public StringField refSqlName ( );

		@GroupRef ( seq = 2, primaryName = "S-FRZBS-IN-DATA" )
		public SFrzbsInData refSFrzbsInData ( );

		@GroupRef ( seq = 3, primaryName = "S-FRZBS-OUT-DATA" )
		public SFrzbsOutData refSFrzbsOutData ( );

		public static interface SFrzbsInData extends Record {
			@StringFieldRef ( seq = 1, primaryName = "SA-ID" , length = 10 )
			public StringField refSaId ( );

			@StringFieldRef ( seq = 2, primaryName = "BSEG-STAT-FLG" , length = 2 )
			public FieldCICBSTT8 refBsegStatFlg ( );
		}

		public static interface SFrzbsOutData extends Record {
			@StringFieldRef ( seq = 1, primaryName = "BSEG-ID" , length = 12 )
			public StringField refBsegId ( );
		}
	}

	private final static RecordFactory<SFrzbs> S_FRZBS_FACTORY = RecordFactory.getFactory(SFrzbs.class);

	public SFrzbs getSFrzbs() {
		return _sFrzbs;
	}

	/**
	 * Null indicators: signed binary fields of four digits that are passed to getColumn next to
	 * nullable date and datetime columns. A NULL result is then recorded here, separately from the
	 * string field that receives the value.
	 */
	public interface INDVars extends Record {

	    @NumberFieldRef ( seq = 1, primaryName = "S-GETSASP-IND-STOP-DTTM" , precision = 4 , byteStorage = NumericByteStorage.COMP , signed = Signed.TRUE )
	    public NullIndicator refGetSASPIndStopDttm ( );

	    @NumberFieldRef ( seq = 2, primaryName = "S-GETSASP-IND-START-DTTM" , precision = 4 , byteStorage = NumericByteStorage.COMP , signed = Signed.TRUE )
	    public NullIndicator refGetSASPIndStartDttm ( );

	    @NumberFieldRef ( seq = 3, primaryName = "S-LFBSEG-IND-END-DT" , precision = 4 , byteStorage = NumericByteStorage.COMP , signed = Signed.TRUE )
	    public NullIndicator refSLfbSegIndEndDate ( );

	    @NumberFieldRef ( seq = 4, primaryName = "S-LFBSEG-IND-START-DT" , precision = 4 , byteStorage = NumericByteStorage.COMP , signed = Signed.TRUE )
	    public NullIndicator refSLfbSegIndStartDate ( );
	}

	private final static RecordFactory<INDVars> INDVars_FACTORY = RecordFactory.getFactory(INDVars.class);

	/**
	 * Built by a field initializer, so each program instance has its own indicators.
	 */
	private final INDVars _indVars = INDVars_FACTORY.newInstance();
	
	/**
	 * Logs the whole record at info level on every call, and the LFBSEG and GETSASP setups call
	 * this getter once for each nullable column they read.
	 */
	public INDVars getINDVars( ) {
		logger.info("In ProgramCMPBUSPX INDVars:: " + _indVars);
		return _indVars;
	}
	
	/** Users Working Storage. */
	protected WWrk _wWrk;
	
	
    /**
     * Overrides the SQL-CURSORS group of the cursor registry record so its filler exposes a named
     * slot for the S_FRZBS cursor.
     */
    public interface InlineRecordCICZLCSR extends RecordCICZLCSR {
        @GroupRef ( seq = 1, primaryName = "SQL-CURSORS" , override = true )
        public InlineSqlCursors refSqlCursors ( );

        public interface InlineSqlCursors extends RecordCICZLCSRFragment.SqlCursors {
            public interface InlineFiller extends RecordCICZLCSRFragment.SqlCursors.Filler {

                /**
                 * Signed four-digit cursor slot at seq 2 of a filler that redefines ALL-CURSORS,
                 * so it shares storage with the registry's general cursor area rather than adding
                 * to it.
                 */
                @NumberFieldRef ( seq = 2, primaryName = "SQL-CURSOR-S-FRZBS" , precision = 4 , signed = Signed.TRUE )
                public NumberField refSqlCursorSFrzbs ( );
            }

            @GroupRef( seq = 3, primaryName = "FILLER" , redefines = "ALL-CURSORS" , override = true )
            public InlineFiller refFiller ( );
        }
    }

	/**
	 * Package-private factory; the constructor creates one cursor registry per instance from it.
	 */
	static final RecordFactory<InlineRecordCICZLCSR> SQL_CURSORS_FACTORY = RecordFactory.getFactory(InlineRecordCICZLCSR.class);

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

    /**
     * One logger shared by all instances, including the static invoke.
     */
    private static final Logger logger = LoggerFactory.getLogger(ProgramCMPBUSPX.class);
	
	/**
	 * Work record holding an SA service-point start datetime, both as one 26-character value and
	 * split into date and time.
	 */
	public static interface WWrk extends Record {
	    @StringFieldRef ( seq = 1, primaryName = "FILLER" , length = 1 , isFiller = true )
	    public StringField refFiller ( );

	    @StringFieldRef ( seq = 2, primaryName = "SASP-START-DTTM" , length = 26 , extendedType = ExtendedStringFieldType.DATE_TIME )
	    public StringField refSASPStartDttm ( );

	    /**
	     * Overlays the same 26 characters as SASP-START-DTTM: the first 10 as the date and the
	     * next 16 as the time, and 10 + 16 = 26 covers the field exactly.
	     */
	    @GroupRef ( seq = 3, primaryName = "SASP-START-DTTM-R" , redefines = "SASP-START-DTTM" )
	    public SASPStartDttmR refSASPStartDttmR ( );

	    public interface SASPStartDttmR extends Record {
	    	
	    	@StringFieldRef ( seq = 1, primaryName = "SASP-START-DTTM-DT" , length = 10 , extendedType = ExtendedStringFieldType.DATE )
	    	public StringField refSASPStartDttmDT ( );

	        @StringFieldRef ( seq = 2, primaryName = "SASP-START-DTTM-TM" , length = 16 , extendedType = ExtendedStringFieldType.TIME , extendedSQLType = ExtendedSQLStringFieldType.NONE )
	        public StringField refSASPStartDttmTM ( );
	    }
	}

	private final static RecordFactory<WWrk> W_WRK_FACTORY = RecordFactory.getFactory(WWrk.class);

	/** 
     * A record to hold the variables used in the program, created on first use.
     */
    public WWrk getWWrk() {
        // Created on the first call and reused after that, so every later caller shares the same
        // record.
        if (_wWrk == null) {
            _wWrk = W_WRK_FACTORY.newInstance();
        }
        return _wWrk;
    }

	/**
	 * A local record for Cursor Utilities. The Cursor registry data is stored in this record.
	 */
	private final InlineRecordCICZLCSR _lcsr;

	/**
	 * A record to hold important SQL information.
	 */
	private final RecordCICZSQCA _sqca;

	private final RecordCICZQEMT _qemt;

	private final RecordCICZCLSD _clsd;

	/**
	 * Records passed into invoke are stored by reference, not copied, so values the program writes
	 * to them are still in the caller's records after invoke returns.
	 */
	private final RecordCICBUZZX _buzzx;

	private final RecordCICZALPN _zalpn;

	private final RecordCICBBLSG _bblsg;

	private final RecordCICBBLST _bblst;

	private final RecordCICBSRDC _bsrdc;

	private final RecordCICBSITC _bsitc;

	private final RecordCICBSSQC _bssqc;
	
	public RecordCICBUZZX getBUZZX() {
		return _buzzx;
	}

	public RecordCICZALPN getZALPN() {
		return _zalpn;
	}

	public RecordCICBBLSG getBBLSG() {
		return _bblsg;
	}

	public RecordCICBBLST getBBLST() {
		return _bblst;
	}

	public RecordCICBSRDC getBSRDC() {
		return _bsrdc;
	}

	public RecordCICBSITC getBSITC() {
		return _bsitc;
	}

	public RecordCICBSSQC getBSSQC() {
		return _bssqc;
	}
	
	/**
	 * Internal records, each created in the constructor and never replaced.
	 */
	private final Indexes _indexes;

	private final WLit _wLit;

	private final SBstyp _sBstyp;

	private final SChkocct _sChkocct;

	private final SFrzbs _sFrzbs;
	
	// </COMMON-GETTERS>
	protected ProgramCMPBUSPX(StandardRecords standardParameters,
			RecordCICBUZZX _buzzx, RecordCICZALPN _zalpn,
			RecordCICBBLSG _bblsg, RecordCICBBLST _bblst,
			RecordCICBSRDC _bsrdc, RecordCICBSITC _bsitc,
			RecordCICBSSQC _bssqc) {
		// The superclass gets the standard records first. Every internal record then starts from
		// its annotated defaults, and the seven caller records are kept as given.
		super(standardParameters);
		this._indexes = INDEXES_FACTORY.newInstance();
		this._wLit = W_LIT_FACTORY.newInstance();
		this._sBstyp = S_BSTYP_FACTORY.newInstance();
		this._sChkocct = S_CHKOCCT_FACTORY.newInstance();
		this._sFrzbs = S_FRZBS_FACTORY.newInstance();
		this._lcsr = SQL_CURSORS_FACTORY.newInstance();
		this._sqca = RecordCICZSQCA.Factory.FACTORY.newInstance();
		this._qemt = RecordCICZQEMT.Factory.FACTORY.newInstance();
		this._clsd = RecordCICZCLSD.Factory.FACTORY.newInstance();
		this._buzzx = _buzzx;
		this._zalpn = _zalpn;
		this._bblsg = _bblsg;
		this._bblst = _bblst;
		this._bsrdc = _bsrdc;
		this._bsitc = _bsitc;
		this._bssqc = _bssqc;
	}

	public static void invoke(StandardRecords standardParameters,
			RecordCICBUZZX _buzzx, RecordCICZALPN _zalpn,
			RecordCICBBLSG _bblsg, RecordCICBBLST _bblst,
			RecordCICBSRDC _bsrdc, RecordCICBSITC _bsitc,
			RecordCICBSSQC _bssqc) {
		logger.info("In Invoke ::::: ProgramCMPBUSPX START----");
		// A new instance on every call, so no working value carries over between calls; only the
		// static factories and the logger are shared.
		ProgramCMPBUSPX newMe = new ProgramCMPBUSPX_Impl(standardParameters,
			_buzzx, _zalpn, _bblsg, _bblst, _bsrdc, _bsitc, _bssqc);
		try {
			newMe.perform_AA000_MAIN();
		}
		catch (RuntimeException e) {
			logger.info("$$*** Invoke Exception *** e.getMessage() " + e.getMessage());
		    e.printStackTrace();
			handleExitingException(newMe, e);
		}
		finally {
			// Runs whether the main section finished, returned early through its exit hook, or
			// threw.
			newMe.handleProgramExit();
		}
		// Reached only when nothing escapes the try, catch and finally blocks.
		logger.info("In Invoke ::::: ProgramCMPBUSPX END----");
	}

	// <COMMON-PERFORMS>
	protected void perform_AA000_MAIN() {
		logger.info("$$*** IN START perform_AA000_MAIN *** ");
		com.norritec.base.api.program.standard.SubprogramCICZDBGP.invoke(this);
		perform_CA000_INITIALIZE();
		logger.info("$$*** IN START perform_AA000_MAIN after perform_CA000_INITIALIZE*** ");
		perform_EA000_CHECK_INPUT();
		logger.info("$$*** IN START perform_AA000_MAIN after perform_EA000_CHECK_INPUT*** ");
		perform_GA000_PERFORM_PROC();
		logger.info("$$*** IN START perform_AA000_MAIN after perform_GA000_PERFORM_PROC*** ");
		// If the AA000 exit hook asks to leave the section, the method returns before
		// perform_ZZ999_EXIT_PROGRAM is called with END_OF_LOGIC.
		UserExitResult exitSection = performExit_AA000_MAIN_EXIT_PROGRAM();
		if (exitSection.shouldExitSection()) {
			return;		
		}
		perform_ZZ999_EXIT_PROGRAM(ProgramExitCondition.END_OF_LOGIC);
		logger.info("$$*** IN END perform_AA000_MAIN *** ");
	}

	protected void perform_CA000_INITIALIZE() {
		// Initialization consists only of this hook, so the early return has no later steps to
		// skip.
		UserExitResult exitSection = performExit_CA000_INITIALIZE_INITIALIZE();
		if (exitSection.shouldExitSection()) {
			return;			
		}
	}

	protected void perform_EA000_CHECK_INPUT() {
		// Input checking likewise consists only of its exit hook.
		UserExitResult exitSection = performExit_EA000_CHECK_INPUT_CHECK_INPUT();
		if (exitSection.shouldExitSection()) {
			return;
		}
	}


	protected void perform_GA000_PERFORM_PROC() {
		// Processing consists only of the before-process exit hook; any work happens inside it.
		UserExitResult exitSection = performExit_GA000_PERFORM_PROC_BEFORE_PROCESS();
		if (exitSection.shouldExitSection()) {
			return;
		}
	}

	// </COMMON-PERFORMS>
	// <COMMON-SQL-PERFORMS>
	protected void perform_ZS000_EXEC_SQL_USER_EXIT() {
	    logger.info("$$$**** IN START perform_ZS000_EXEC_SQL_USER_EXIT ");
	    // Marks the statement name as invalid; perform_ZS000_EXEC_SQL tests this flag after the
	    // debug subprogram runs.
	    getSubSystemMessageNumber().setCommSqlStmtInv();
	    logger.info("$$$**** IN END perform_ZS000_EXEC_SQL_USER_EXIT ");
	}

	public void perform_ZS000_EXEC_SQL() {
		logger.info("$$****** In START perform_ZS000_EXEC_SQL ");
		com.norritec.base.api.program.standard.SubprogramCICZDBGS.invoke(this);
		RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
	    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
	    // Resets the return code to OK before dispatch, so a code left by an earlier statement
	    // does not carry into this one.
	    sqlRtncd.setRtncdOk();
	    StringField sqlNameOfSBstyp = getSBstyp().refSqlName();
	    StringField sqlNameOfZsqln = sqlInfo.refSqlName();
	    // Dispatch compares the name in the SQL info with each request's SQL-NAME field. For
	    // example, a caller that set S_LFBSEG fails the S_BSTYP test, matches the second test and
	    // runs perform_ZS200_SETUP_SQL_S_LFBSEG. A name matching none of the three reaches the
	    // user exit.
	    if (sqlNameOfZsqln.equalTo(sqlNameOfSBstyp)) {
	        perform_ZS100_SETUP_SQL_S_BSTYP();
	        logger.info("$$****** In  perform_ZS000_EXEC_SQL after performing perform_ZS100_SETUP_SQL_S_BSTYP ");
	    }
	    else if (sqlNameOfZsqln.equalTo(getSLfbseg().refSqlName())) {
            perform_ZS200_SETUP_SQL_S_LFBSEG();
            logger.info("$$$**** IN  perform_ZS000_EXEC_SQL_USER_EXIT after perfroming perform_ZS200_SETUP_SQL_S_LFBSEG ");
        }
        else if (sqlNameOfZsqln.equalTo(getSGetSASP().refSqlName())) {
            perform_ZS210_SETUP_SQL_S_GETSASP();
            logger.info("$$$**** IN  perform_ZS000_EXEC_SQL_USER_EXIT after perfroming perform_ZS210_SETUP_SQL_S_GETSASP ");
        }
	    else {
	    	logger.info("$$****** In  perform_ZS000_EXEC_SQL ELSE to perform perform_ZS000_EXEC_SQL_USER_EXIT ");
	        perform_ZS000_EXEC_SQL_USER_EXIT();
	    }
	    com.norritec.base.api.program.standard.SubprogramCICZDBSE.invoke(this);
	    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
	    // Either flag, invalid statement or invalid action, sends the SQL name and the requested
	    // action to logAndThrowError as message parameters.
	    if (getSubSystemMessageNumber().isCommSqlStmtInv() || getSubSystemMessageNumber().isCommSqlActionInv()) {
	        logAndThrowError(new ProgramMessageParameter[] {
	            new ProgramMessageParameter(sqlNameOfZsqln),
	            new ProgramMessageParameter(sqlAction)
	        });
	    }
	    com.norritec.base.api.program.standard.SubprogramCICZSRCI.invoke(this);
	    if (sqlRtncd.isRtncdOk()) {
	        NumberField sqlCursorSFrzbs = getLCSR().refSqlCursors().refFiller().refSqlCursorSFrzbs();
	        logger.info("$$****** In  perform_ZS000_EXEC_SQL sqlRtncd.isRtncdOk() OK sqlCursorSFrzbs "+sqlCursorSFrzbs);
	        sqlAction.isActionOpen();
	        sqlAction.isActionClose();
	    }
	    logger.info("$$****** In END perform_ZS000_EXEC_SQL ");
	}
	
	/**
	 * Runs S_BSTYP. Starting from the SA id, it joins CI_SA to CI_SA_TYPE on both the type code
	 * and the CIS division, then joins to CI_BILL_SEG_TYP through the type's bill segment type
	 * code, and copies AUTOX_ER_ALG_CD into the out-data. A row exists only when both joins match.
	 */
	protected void perform_ZS100_SETUP_SQL_S_BSTYP() {
		logger.info("$$****** In START perform_ZS100_SETUP_SQL_S_BSTYP ");
	    StringField autoxErAlgCd = getSBstyp().refSBstypOutData().refAutoxErAlgCd();
	    StringField saId = getSBstyp().refSBstypInData().refSaId();
	    SingleSelect select = createSingleSelect(
	    		getSBstyp().refSqlName(), 
	    		"                 SELECT                    BSTY.AUTOX_ER_ALG_CD                 FROM                    CI_SA SA,                     CI_SA_TYPE SATY,                     CI_BILL_SEG_TYP BSTY                 WHERE                    SA.SA_ID = :S-BSTYP-IN-DATA.SA-ID                     AND SATY.SA_TYPE_CD = SA.SA_TYPE_CD                     AND SATY.CIS_DIVISION = SA.CIS_DIVISION                     AND BSTY.BILL_SEG_TYPE_CD = SATY.BILL_SEG_TYPE_CD");
	    // The bind name must match the :S-BSTYP-IN-DATA.SA-ID placeholder in the statement text
	    // character for character.
	    select.bind("S-BSTYP-IN-DATA.SA-ID", saId);
	    select.executeSelect();
	    // Column 1 is the only selected column, and no null indicator is passed for it.
	    select.getColumn(1, autoxErAlgCd);
	    logger.info("$$****** In END perform_ZS100_SETUP_SQL_S_BSTYP ");
	}
		
	/**
	 * Both SQL error routines hand this instance to the shared SQL error subprogram.
	 */
	public void perform_ZZ000_SQL_ERROR() {
		com.norritec.base.api.program.standard.SubprogramCICZSQLE.perform_ZZ000_SQL_ERROR(this);
	}

	public void perform_ZZ888_DISPLAY_SQL_INFO() {
		com.norritec.base.api.program.standard.SubprogramCICZSQLE.perform_ZZ888_DISPLAY_SQL_INFO(this);
	}

	// </COMMON-SQL-PERFORMS>

	// <COMMON-AF-PERFORMS>
	public void perform_ZZ999_EXIT_PROGRAM() {
		// The no-argument exit delegates to the shared exit subprogram with this instance.
		com.norritec.base.api.program.standard.SubprogramCICZDPEX.perform_ZZ999_EXIT_PROGRAM(this);
	}

	// </COMMON-AF-PERFORMS>

	// <COMMON-C-PERFORMS>
	public void perform_ZC000_CLOSE_LOCAL_CURSORS() {
		com.norritec.base.api.program.standard.SubprogramCICZCLCR.perform_ZC000_CLOSE_LOCAL_CURSORS(this);
	}

	// </COMMON-C-PERFORMS>

	// <COMMON-CR-PERFORMS>
	protected void perform_ZS100_REGISTER_CURSOR() {
		// Registration and deregistration both pass this instance, whose cursor registry comes
		// from getLCSR, to the shared cursor subprograms.
		com.norritec.base.api.program.standard.SubprogramCICZCRGA.perform_ZS100_REGISTER_CURSOR(this);
	}

	protected void perform_ZS200_UNREGISTER_CURSOR() {
		com.norritec.base.api.program.standard.SubprogramCICZCRGD.perform_ZS200_UNREGISTER_CURSOR(this);
	}

	// </COMMON-CR-PERFORMS>

	private final static RecordFactory<SLfbseg> S_LFBSEG_FACTORY = RecordFactory.getFactory(SLfbseg.class);

	/**
	 * Field initializer, so each instance has its own S_LFBSEG request record.
	 */
	private final SLfbseg _sLfbseg = S_LFBSEG_FACTORY.newInstance();

	public SLfbseg getSLfbseg() {
	    logger.info("In ProgramCMPBUSPXgetSLfbseg :: " +_sLfbseg);
		return _sLfbseg;
	}
	
	/**
	 * Request record for S_LFBSEG: the name used for dispatch, the inputs bound into the query,
	 * and the segment id and dates read back.
	 */
	public interface SLfbseg extends Record {
		@StringFieldRef ( seq = 1, primaryName = "SQL-NAME" , length = 10 , defaultValue = "S_LFBSEG" )
		public StringField refSqlName ( );
		
		/**
		 * Record to hold input fields for S-LFBSEG.
		 */
		@GroupRef ( seq = 2, primaryName = "S-LFBSEG-IN-DATA" )
		public SLfbsegInData refSLbsegInData ( );
		
		/**
		 * Record to hold output fields for S-LFBSEG.
		 */
		@GroupRef ( seq = 3, primaryName = "S-LFBSEG-OUT-DATA" )
		public SLfbsegOutData refSLbsegOutData ( );
		
		/**
		 * The SQL input fields for S-LFBSEG.
		 */
		public static interface SLfbsegInData extends Record {
			@StringFieldRef ( seq = 1, primaryName = "SA-ID" , length = 10 )
			public StringField refSaId ( );
			
			@StringFieldRef ( seq = 2, primaryName = "STOP-DTTM" , length = 26 , extendedType = ExtendedStringFieldType.DATE_TIME )
		    public StringField refBsegStopDate ( );
			
			/**
			 * Two-character bill segment status typed as FieldCICBSTT8; it is bound directly as
			 * the status filter.
			 */
			@StringFieldRef ( seq = 3, primaryName = "BSEG-STAT-FLG" , length = 2 )
            public FieldCICBSTT8 refBSegStatFlg ( );
			
		}
		
		/**
		 * The SQL output fields for S-LFBSEG.
		 */
		public static interface SLfbsegOutData extends Record {
			
			@StringFieldRef ( seq = 1, primaryName = "BSEG-ID" , length = 12 )
            public StringField refBsegId ( );
			
			/**
			 * Ten-character date fields whose NULL state is kept in the INDVars indicators, not in
			 * the fields.
			 */
			@StringFieldRef ( seq = 2, primaryName = "END-DT" , length = 10 , extendedType = ExtendedStringFieldType.DATE )
            public StringField refBSegEndDate ( );
			
			@StringFieldRef ( seq = 3, primaryName = "START-DT" , length = 10 , extendedType = ExtendedStringFieldType.DATE )
            public StringField refBSegStartDate ( );
		}
	}
	
	/**
     * Setup SQL before executing the SELECT statement for S-LFBSEG:
     * the bill segment of the SA with the given status and the latest end date.
     */
	protected void perform_ZS200_SETUP_SQL_S_LFBSEG() {	
	    logger.info(" IN CUSTOM perform_ZS200_SETUP_SQL_S_LFBSEG :: START ");
		getSLfbseg().refSLbsegInData().refBSegStatFlg();
		StringField saId = getSLfbseg().refSLbsegInData().refSaId();
	    
	    // Keeps the SA's segments with the given status whose END_DT equals the largest END_DT
	    // among that SA's segments with the same status. For example, if such segments end on D1
	    // and on a later D2, only the segment ending on D2 passes. Every segment sharing D2 would
	    // pass as well.
	    SingleSelect select = createSingleSelect(
	    		getSLfbseg().refSqlName(), 
	    		"                 SELECT                    BSEG.BSEG_ID,\t\t\t\t BSEG.END_DT \t\t\t\t, BSEG.START_DT                  FROM                    CI_BSEG BSEG                 WHERE                    BSEG.SA_ID = :S-LFBSEG-IN-DATA.SA-ID                     AND BSEG.BSEG_STAT_FLG = :S-LFBSEG-IN-DATA.BSEG-STAT-FLG               AND BSEG.END_DT = (SELECT MAX(BSG2.END_DT)               FROM CI_BSEG BSG2               WHERE BSG2.SA_ID = BSEG.SA_ID               AND BSG2.BSEG_STAT_FLG = BSEG.BSEG_STAT_FLG)"
	    		);
	    select.bind("S-LFBSEG-IN-DATA.SA-ID", saId);
	    // The status is bound as FieldCICBSTT8 under the second placeholder name, matching the
	    // statement text.
	    select.bind("S-LFBSEG-IN-DATA.BSEG-STAT-FLG", getSLfbseg().refSLbsegInData().refBSegStatFlg( ));
		select.executeSelect();
		
		logger.info(" IN CUSTOM perform_ZS200_SETUP_SQL_S_LFBSEG :: SELECT IN-DATA : S-LFBSEG-IN-DATA.SA-ID "+saId+ "S-LFBSEG-IN-DATA.BSEG-STAT-FLG "+getSLfbseg().refSLbsegInData().refBSegStatFlg( ));
		
		SLfbseg.SLfbsegOutData lfbsegOutData = getSLfbseg().refSLbsegOutData();
		
		// BSEG_ID is read without an indicator. END_DT and START_DT each get their own indicator,
		// so a caller can test for a NULL date apart from the date string.
		select.getColumn(1, lfbsegOutData.refBsegId());
		select.getColumn(2, lfbsegOutData.refBSegEndDate(), getINDVars().refSLfbSegIndEndDate());
		select.getColumn(3, lfbsegOutData.refBSegStartDate(), getINDVars().refSLfbSegIndStartDate());
		
		logger.info(" IN CUSTOM perform_ZS200_SETUP_SQL_S_LFBSEG :: END OUT DATA :: lfbsegOutData.refBsegId() ::: "+ lfbsegOutData.refBsegId()+"lfbsegOutData.refBSegEndDate()"+lfbsegOutData.refBSegEndDate()+", getINDVars().refSLfbSegIndEndDate() "+getINDVars().refSLfbSegIndEndDate()+", getINDVars().refSLfbSegIndSTARTDate()--RDF " + getINDVars().refSLfbSegIndStartDate()); 
	}

	/**
	 * Factory for the S_GETSASP request record; a field initializer below creates one record per
	 * instance.
	 */
	private final static RecordFactory<SGetSASP> S_GETSASP_FACTORY = RecordFactory.getFactory(SGetSASP.class);

    private final SGetSASP _sGetSASP = S_GETSASP_FACTORY.newInstance();

    public SGetSASP getSGetSASP() {
        logger.info("In ProgramCMPBUSPX SGetSASP :: "+_sGetSASP);
        return _sGetSASP;
    }

    public interface SGetSASP extends Record {
        @StringFieldRef ( seq = 1, primaryName = "SQL-NAME" , length = 10 , defaultValue = "S_GETSASP" )
        public StringField refSqlName ( );

        /**
         * Record to hold input fields for S-GETSASP.
         */
        @GroupRef ( seq = 2, primaryName = "S-GETSASP-IN-DATA" )
        public SGetSASPInData refSGetSASPInData ( );

        /**
         * Record to hold output fields for S-GETSASP.
         */
        @GroupRef ( seq = 3, primaryName = "S-GETSASP-OUT-DATA" )
        public SGetSASPOutData refSGetSASPOutData ( );

        /**
         * The SQL input fields for S-GETSASP.
         */
        public static interface SGetSASPInData extends Record {

            @StringFieldRef ( seq = 1, primaryName = "SA-ID" , length = 10 )
            public StringField refSaId ( );
            
            /**
             * Upper bound for service-point stop times, bound into the query as a 26-character
             * datetime string.
             */
            @StringFieldRef ( seq = 2, primaryName = "STOP-DTTM" , length = 26 , extendedType = ExtendedStringFieldType.DATE_TIME )
            public StringField refStopDttm ( );
        }

        /**
         * The SQL output fields for S-GETSASP.
         */
        public static interface SGetSASPOutData extends Record {

            @StringFieldRef ( seq = 1, primaryName = "START-DTTM" , length = 26 , extendedType = ExtendedStringFieldType.DATE_TIME )
            public StringField refStartDttm ( );
        }
    }

    /**
     * Setup SQL before executing the SELECT statement for S-GETSASP:
     * the earliest start of the SA's service points that are open or stopped by the given time.
     */
    protected void perform_ZS210_SETUP_SQL_S_GETSASP() {
        logger.info(" IN CUSTOM perform_ZS210_SETUP_SQL_S_GETSASP :: START");
        StringField startDttm = getSGetSASP().refSGetSASPOutData().refStartDttm();
        StringField stopDttm = getSGetSASP().refSGetSASPInData().refStopDttm();
        StringField saId = getSGetSASP().refSGetSASPInData().refSaId();
        SingleSelect select = createSingleSelect(
                getSGetSASP().refSqlName(), 
                "                 SELECT                    MIN(SASP.START_DTTM)                 FROM                     CI_SA_SP SASP                 WHERE                    SASP.SA_ID = :S-GETSASP-IN-DATA.SA-ID                     AND (SASP.STOP_DTTM IS NULL               OR SASP.STOP_DTTM <= :S-GETSASP-IN-DATA.STOP-DTTM)"
                );
        select.bind("S-GETSASP-IN-DATA.SA-ID", saId);
        // The stop datetime is compared directly with STOP_DTTM, so both must use the same
        // 26-character datetime layout.
        select.bind("S-GETSASP-IN-DATA.STOP-DTTM", stopDttm);
        select.executeSelect();
        logger.info(" IN CUSTOM perform_ZS210_SETUP_SQL_S_GETSASP :: SELCT IN-DATA  S-GETSASP-IN-DATA.SA-ID "+saId+" S-GETSASP-IN-DATA.STOP-DTTM "+stopDttm);
        // The indicator reports the NULL that MIN returns when no link matches; startDttm alone
        // cannot show that case.
        select.getColumn(1, startDttm, getINDVars().refGetSASPIndStartDttm());
        logger.info(" IN CUSTOM perform_ZS210_SETUP_SQL_S_GETSASP ::: END OUT-DATA startDttm "+startDttm);
    }

}
