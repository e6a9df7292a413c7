/*
 * Calculates interest on a cash-deposit service agreement and books it as an adjustment. The exits
 * run in sequence: CA000 clears the output and work areas, EA000 validates the process date, the
 * SA id, algorithm parameter 1 (adjustment type) and parameter 2 (bill factor code), and checks
 * that the bill factor is percentage-valued, and GA000 does the work. GA000 reads the SA and looks
 * up the bill factor rate for the process date. It then walks the SA's FT rows with a cursor,
 * summing interest per date segment, creates an adjustment for a nonzero total, updates the SA's
 * interest calculation date and returns the total in the DIDRX output. The steps pass data to each
 * other through the WWrk extension fields and the shared SQL, message and status records.
 */
package com.norritec.cm.domain.admin.depositClass.algorithm.refund;

import com.norritec.base.api.program.UserExitResult;
import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.NumericByteStorage;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.msg.DateMessageParameter;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.FieldCICZRMA8;
import com.norritec.base.domain.common.data.FieldCICZXST8;
import com.norritec.base.domain.common.data.RecordCICZALPN;
import com.norritec.base.domain.common.data.RecordCICZALPNFragment;
import com.norritec.base.domain.common.data.RecordCICZMSGNFragment;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.domain.common.data.RecordCICZSTATFragment;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.base.support.program.types.RecordFactory;
import com.norritec.ccb.domain.adjustment.common.ProgramCIPAAFZN;
import com.norritec.ccb.domain.adjustment.data.RecordCICAAFZN;
import com.norritec.ccb.domain.adjustment.data.RecordCICAAFZNFragment;
import com.norritec.ccb.domain.admin.billFactor.entity.ProgramCIPTBFFR;
import com.norritec.ccb.domain.admin.billFactor.entity.RecordCICTBFFR;
import com.norritec.ccb.domain.admin.billFactor.entity.RecordCICTBFFT;
import com.norritec.ccb.domain.admin.data.RecordCICBSSQC;
import com.norritec.ccb.domain.admin.data.RecordCICCICHC;
import com.norritec.ccb.domain.admin.data.RecordCICDIDRX;
import com.norritec.ccb.domain.admin.data.RecordCICDIDRXFragment;
import com.norritec.ccb.domain.billing.billSegment.entity.RecordCICBSITC;
import com.norritec.ccb.domain.common.data.FieldCICZSRF8;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ProgramCIPCSVAR;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.RecordCICCSVAR;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.RecordCICCSVAT;
import com.norritec.ccb.domain.deposits.common.ProgramCIPDINTN;
import com.norritec.ccb.domain.deposits.data.RecordCICDINTN;
import com.norritec.ccb.domain.deposits.data.RecordCICDINTNFragment;
import com.norritec.ccb.domain.financial.common.ProgramCIPFFTBN;
import com.norritec.ccb.domain.financial.data.RecordCICFFTBN;
import com.norritec.ccb.domain.financial.data.RecordCICFFTBNFragment;
import com.norritec.ccb.domain.rate.common.ProgramCIPRBFVN;
import com.norritec.ccb.domain.rate.data.FieldCICRVAL8;
import com.norritec.ccb.domain.rate.data.RecordCICRBFCT;
import com.norritec.ccb.domain.rate.data.RecordCICRBFVC;
import com.norritec.ccb.domain.rate.data.RecordCICRBFVCFragment;
import com.norritec.ccb.domain.rate.data.RecordCICRBFVN;
import com.norritec.ccb.domain.rate.data.RecordCICRBFVNFragment;
import com.norritec.ccb.domain.rate.data.RecordCICRRTAN;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Implements the user exits of ProgramCMPDIACX and the perform_ steps they call. All steps share
 * this instance's records, so each step's input is whatever earlier steps left in them.
 */
public class ProgramCMPDIACX_Impl extends ProgramCMPDIACX {
	private static final Logger logger = LoggerFactory.getLogger(ProgramCMPDIACX_Impl.class);

	/**
	 * WFlags
	 */
	public static interface WFlags extends Record {
		/** Field: S_FT_STATUS_FLG Length: 1 */
		@StringFieldRef(seq = 1, primaryName = "S-FT-STATUS-FLG", length = 1)
		SFtStatusFlgStringField refSFtStatusFlg();

		/**
		 * Three-state cursor flag driven by perform_GD100_GET_FT: 0 before the cursor is opened, 1
		 * while rows may remain, 2 once a fetch reports end of data. The interest loop in
		 * perform_GD000_CALCULATE_INTEREST runs until it reads 2.
		 */
		@FieldChoices
		public static interface SFtStatusFlgStringField extends StringField {

			/** Initialize */
			@StringFieldTester(values = "0")
			boolean isSFtInit();

			/** Initialize */
			@StringFieldSetter("0")
			void setSFtInit();

			/** FT More */
			@StringFieldTester(values = "1")
			boolean isSFtMore();

			/** FT More */
			@StringFieldSetter("1")
			void setSFtMore();

			/** No More FT */
			@StringFieldTester(values = "2")
			boolean isSFtNoMore();

			/** No More FT */
			@StringFieldSetter("2")
			void setSFtNoMore();

		}

	}

	/**
	 * These factories build the extension types, so getIndexes and getWWrk can return records that
	 * carry the extra fields declared below.
	 */
	private static final RecordFactory<IndexesExtension> INDEXES_EXTENSION_FACTORY = RecordFactory
			.getFactory(IndexesExtension.class);

	private static final RecordFactory<WWrkExtension> W_WRK_EXTENSION_FACTORY = RecordFactory
			.getFactory(WWrkExtension.class);

	private static final RecordFactory<WFlags> W_FLAGS_FACTORY = RecordFactory
			.getFactory(WFlags.class);

	/**
	 * Holds the FT cursor flag; perform_GD000_CALCULATE_INTEREST resets it to init before each
	 * cursor walk.
	 */
	private final WFlags _wFlags = W_FLAGS_FACTORY.newInstance();

	/**
	 * Parameter records for the called programs, created once per instance. DINTN, FFTBN, AAFZN,
	 * RBFVN, CSVAR and CSVAT are initialized by the step that fills them; the rest are passed
	 * through as they are.
	 */
	private final RecordCICDINTN _dintn = RecordCICDINTN.Factory.FACTORY.newInstance();

	private final RecordCICFFTBN _fftbn = RecordCICFFTBN.Factory.FACTORY
			.newInstance();

	private final RecordCICTBFFR _tbffr = RecordCICTBFFR.Factory.FACTORY.newInstance();

	private final RecordCICTBFFT _tbfft = RecordCICTBFFT.Factory.FACTORY.newInstance();

	private final RecordCICAAFZN _aafzn = RecordCICAAFZN.Factory.FACTORY
			.newInstance();

	private final RecordCICCSVAR _csvar = RecordCICCSVAR.Factory.FACTORY
			.newInstance();

	private final RecordCICCSVAT _csvat = RecordCICCSVAT.Factory.FACTORY
			.newInstance();

	private final RecordCICRBFVN _rbfvn = RecordCICRBFVN.Factory.FACTORY
			.newInstance();

	private final RecordCICRBFCT _rbfct = RecordCICRBFCT.Factory.FACTORY
			.newInstance();

	private final RecordCICRBFVC _rbfvc = RecordCICRBFVC.Factory.FACTORY
			.newInstance();

	private final RecordCICRRTAN _rrtan = RecordCICRRTAN.Factory.FACTORY
			.newInstance();

	private final RecordCICBSITC _bsitc = RecordCICBSITC.Factory.FACTORY
			.newInstance();

	private final RecordCICBSSQC _bssqc = RecordCICBSSQC.Factory.FACTORY
			.newInstance();

	private final RecordCICCICHC _cichc = RecordCICCICHC.Factory.FACTORY
			.newInstance();

	/**
	 * IndexesExtension
	 */
	public static interface IndexesExtension extends Indexes {
		/** Field: BSITC_IDX Length: 4 */
		@NumberFieldRef(seq = 3, primaryName = "BSITC-IDX", precision = 4)
		NumberField refBsitcIdx();
	}

	/**
	 * WWrkExtension
	 */
	public static interface WWrkExtension extends WWrk {
		/** Field: PAYOFF_DT Length: 10 */
		@StringFieldRef(seq = 2, primaryName = "PAYOFF-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
		StringField refPayoffDt();

		/** Field: BEGIN_DT Length: 10 */
		@StringFieldRef(seq = 3, primaryName = "BEGIN-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
		StringField refBeginDt();

		/** Field: PREV_ARS_DT Length: 10 */
		@StringFieldRef(seq = 4, primaryName = "PREV-ARS-DT", length = 10, extendedType = ExtendedStringFieldType.DATE, defaultValue = " ")
		StringField refPrevArsDt();

		/** Field: TOT_INT_AMT Length: 13 */
		@NumberFieldRef(seq = 5, primaryName = "TOT-INT-AMT", precision = 13, scale = 2, signed = Signed.TRUE, byteStorage = NumericByteStorage.COMP3)
		NumberField refTotIntAmt();

		/** Field: INT_RATE Length: 19 */
		@NumberFieldRef(seq = 6, primaryName = "INT-RATE", precision = 19, scale = 8, signed = Signed.TRUE, byteStorage = NumericByteStorage.COMP3)
		NumberField refIntRate();

		/** Field: W_PROCESS_DT Length: 10 */
		@StringFieldRef(seq = 7, primaryName = "W-PROCESS-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
		StringField refWProcessDt();
	}

	/**
	 * Lazily creates the inherited _indexes field as the extension type, so the parent's code and
	 * this class share one instance that also has BSITC-IDX.
	 */
	@Override
	public IndexesExtension getIndexes() {
		if (_indexes == null) {
			_indexes = INDEXES_EXTENSION_FACTORY.newInstance();
		}
		return (IndexesExtension) _indexes;
	}

	/**
	 * Lazily creates the inherited work record as the extension. It holds PAYOFF-DT (the as-of
	 * date for a balance), BEGIN-DT (the lower bound of the interest period), PREV-ARS-DT (the
	 * last ARS date processed, blank by default), TOT-INT-AMT (signed, two decimals) and INT-RATE
	 * (signed, eight decimals).
	 */
	@Override
	public WWrkExtension getWWrk() {
		if (_wWrk == null) {
			_wWrk = W_WRK_EXTENSION_FACTORY.newInstance();
		}
		return (WWrkExtension) _wWrk;
	}

	public WFlags getWFlags() {
		return _wFlags;
	}

	public RecordCICDINTN getDINTN() {
		return _dintn;
	}

	public RecordCICFFTBN getFFTBN() {
		return _fftbn;
	}

	public RecordCICTBFFR getTBFFR() {
		return _tbffr;
	}

	public RecordCICTBFFT getTBFFT() {
		return _tbfft;
	}

	public RecordCICAAFZN getAAFZN() {
		return _aafzn;
	}

	public RecordCICCSVAR getCSVAR() {
		return _csvar;
	}

	public RecordCICCSVAT getCSVAT() {
		return _csvat;
	}

	public RecordCICRBFVN getRBFVN() {
		return _rbfvn;
	}

	public RecordCICRBFCT getRBFCT() {
		return _rbfct;
	}

	public RecordCICRBFVC getRBFVC() {
		return _rbfvc;
	}

	public RecordCICRRTAN getRRTAN() {
		return _rrtan;
	}

	public RecordCICBSITC getBSITC() {
		return _bsitc;
	}

	public RecordCICBSSQC getBSSQC() {
		return _bssqc;
	}

	public RecordCICCICHC getCICHC() {
		return _cichc;
	}

	/**
	 * Forwards the standard records, the DIDRX driver record and the ZALPN algorithm parameters to
	 * the parent; they are read back here through getDIDRX and getZALPN.
	 */
	ProgramCMPDIACX_Impl(StandardRecords standardParameters,
			RecordCICDIDRX didrx, RecordCICZALPN zalpn) {
		super(standardParameters, didrx, zalpn);
	}

	/**
	 * Resets the DIDRX output area and the work fields, so INT-AMT and the dates start from their
	 * initial values before validation and processing.
	 */
	@Override
	protected UserExitResult performExit_CA000_INITIALIZE_INITIALIZE() {
		UserExitResult userExitResult = UserExitResult.DEFAULT;

		RecordCICDIDRXFragment.OutputWrk outputWrk = getDIDRX().refOutputWrk();

		outputWrk.initialize();

		getWWrk().initialize();

		return userExitResult;
	}

	/**
	 * Checks the inputs in this order: process date, SA id, adjustment type, bill factor code,
	 * then the bill factor's value type. Each failing check sets its message number before logging
	 * with the parameter that names the problem.
	 */
	@Override
	protected UserExitResult performExit_EA000_CHECK_INPUT_CHECK_INPUT() {
		UserExitResult userExitResult = UserExitResult.DEFAULT;

		RecordCICZSTATFragment.ProcessDttm processDttm = getZSTAT().refProcessDttm();

		if (processDttm.rawIsSpaces()) // processing driver didn't populate
										// process dttm
		{
			getSubSystemMessageNumber().setCommFldMiss();
			// The missing process date is logged at severe level; the missing caller inputs below
			// use the error level.
			logAndThrowSevere(new ProgramMessageParameter("PROCESS-DTTM"));
		}

		StringField saId = getDIDRX().refInputWrk().refSaId();

		if (saId.isSpaces()) {
			getSubSystemMessageNumber().setCommFldMiss();
			logAndThrowError(new ProgramMessageParameter("SA-ID"));
		}

		ArrayField<RecordCICZALPNFragment.AlgParmArray> algParmArray = getZALPN().refAlgParmArray();

		RecordCICZALPNFragment.AlgParmArray algParm1 = algParmArray.get(1); // Adjustment Type

		if (algParm1.refAlgParmVal().isSpaces()) {
			getSubSystemMessageNumber().setCommFldMiss();
			logAndThrowError(new ProgramMessageParameter("ADJ-CD"));
		}

		RecordCICZALPNFragment.AlgParmArray algParm2 = algParmArray.get(2); // Interest Bill Factor
														// Code

		if (algParm2.refAlgParmVal().isSpaces()) {
			getSubSystemMessageNumber().setCommFldMiss();
			logAndThrowError(new ProgramMessageParameter("BF-CD"));
		}

		// Reads the bill factor named by parameter 2 with must-exist set, so TBFFT holds its
		// definition before the value type is tested.
		FieldCICZRMA8 rowActionFlg = getTBFFR().refRowActionFlg();
		FieldCICZXST8 mustExistSw = getTBFFR().refMustExistSw();

		rowActionFlg.setRowActionRead();
		mustExistSw.setMustExistYes();

		StringField bfCd = getTBFFT().refBfCd();

		bfCd.setValue(algParm2.refAlgParmVal());
		ProgramCIPTBFFR.invoke(getStandardParameters(), getTBFFR(), getTBFFT());

		FieldCICRVAL8 valTypeFlg = getTBFFT().refValTypeFlg();

		// Only a percentage bill factor is accepted, because GA000 moves its first value directly
		// into INT-RATE for the interest routine.
		if (!valTypeFlg.isValTypePercentage()) {
			getSubSystemMessageNumber().setIacxBfValTypeNotPercent();
			logAndThrowError(new ProgramMessageParameter(bfCd));
		}

		return userExitResult;
	}

	/**
	 * Step order matters. The SA is read first because MS010 takes the premise from the SSa output
	 * and GD000 takes the start and interest calculation dates from it. W-PROCESS-DT is set before
	 * both, since it serves as the bill factor date and as the end of the final interest segment.
	 */
	@Override
	protected UserExitResult performExit_GA000_PERFORM_PROC_BEFORE_PROCESS() {
		UserExitResult userExitResult = UserExitResult.DEFAULT;

		perform_GA100_GET_SA();

		FieldCICZSRF8 specialRoleFlg = getSSa().refSSaOutData().refSpecialRoleFlg();

		// Only an SA whose special role is cash deposit is processed; any other role is reported
		// with the SA id.
		if (!specialRoleFlg.isSpecialRoleCashDeposit()) {
			getSubSystemMessageNumber().setIacxSaSpecialRoleNotCd();

			StringField saId = getDIDRX().refInputWrk().refSaId();

			logAndThrowError(new ProgramMessageParameter(saId));
		}

		StringField processDt = getZSTAT().refProcessDttm().refProcessDt();
		StringField wProcessDt = getWWrk().refWProcessDt();

		wProcessDt.setValue(processDt);

		perform_MS010_GET_BILL_FACTOR_VALUE();

		ArrayField<RecordCICRBFVCFragment.BfValue> bfValue = getRBFVC().refBfValue();

		// MS010 raises an error when no value was returned. Otherwise entry 1 supplies the single
		// rate used for every interest segment.
		RecordCICRBFVCFragment.BfValue bfValue1 = bfValue.get(1);

		NumberField intRate = getWWrk().refIntRate();

		intRate.setValue(bfValue1.refVal());

		perform_GD000_CALCULATE_INTEREST();

		NumberField totIntAmt = getWWrk().refTotIntAmt();

		// No adjustment is booked for a zero total, consistent with ALLOW-ZERO-AMT-SW being No in
		// GH000. The SA update still runs, so the interest calculation date moves to the process
		// date even when nothing is booked.
		if (!totIntAmt.equalTo(0L))
		{
			perform_GH000_CREATE_ADJUSTMENT();
		}

		perform_GK000_UPDATE_SA();

		// The total goes back to the caller through DIDRX; it is zero when no interest was due.
		NumberField intAmt = getDIDRX().refOutputWrk().refIntAmt();

		intAmt.setValue(totIntAmt);

		return userExitResult;
	}

    /**
     * Selects the SA row for the input SA id through the SSa SQL. An OK return continues. End of
     * data means no row was found: COMM-NOT-FOUND is logged at error severity with the parameter
     * SA-ID, and the program exits. Any other code goes to the SQL error routine with the section
     * label set below.
     */
    protected void perform_GA100_GET_SA()
    {
    	ProgramCMPDIACX.SSa.SSaInData sSaInData = getSSa().refSSaInData();
        // The input and output areas are cleared before the select, so no value from an earlier
        // call reaches the query or is left behind after a failed select.
        sSaInData.initialize();

        StringField saIdOfDidrx = getDIDRX().refInputWrk().refSaId();
        StringField saIdOfSSa = sSaInData.refSaId();

        saIdOfSSa.setValue(saIdOfDidrx);

        RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
        StringField sqlNameOfSSa = getSSa().refSqlName();
        StringField sqlNameOfZsqln = sqlInfo.refSqlName();

        sqlNameOfZsqln.setValue(sqlNameOfSSa);

        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();

        sqlAction.setActionSelect();

        ProgramCMPDIACX.SSa.SSaOutData sSaOutData = getSSa().refSSaOutData();

        sSaOutData.initialize();

        perform_ZS000_EXEC_SQL();

        RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();

        if (!sqlRtncd.isRtncdOk())
        {
            if (sqlRtncd.isRtncdEnd())
            {
                RecordCICZMSGNFragment.MessageSeverityStringField messageSeverity = getZMSGN().refMessageSeverity();

                getSubSystemMessageNumber().setCommNotFound();
                messageSeverity.setSeverityError();

                RecordCICZMSGNFragment.ParmGroup parmGroup = getZMSGN().refParmGroup();
                NumberField parmCount = parmGroup.refParmCount();

                parmCount.setValue(1L);

                ArrayField<RecordCICZMSGNFragment.ParmGroup.ParmColl> parmColl = parmGroup.refParmColl();

                RecordCICZMSGNFragment.ParmGroup.ParmColl parmColl1 = parmColl.get(1);

                parmColl1.refMessageParm().setValue("SA-ID");

                perform_ZM000_LOG_MESSAGE();

                perform_ZZ999_EXIT_PROGRAM();
            }
            else
            {
                StringField errSection = getZSQLN().refMsgInfo().refErrSection();

                errSection.setValue("GD200 FETCH");

                perform_ZZ000_SQL_ERROR();
            }
        }
    }

    /**
     * Splits the period from BEGIN-DT to the process date at each FT row's ARS date and adds up
     * the interest of every segment in TOT-INT-AMT. For example, with FT dates A1 and A2 and
     * process date P, the segments are BEGIN-DT to A1, A1 to A2 and A2 to P. Each segment's
     * principal is the balance as of that segment's start.
     */
    protected void perform_GD000_CALCULATE_INTEREST()
    {
        NumberField totIntAmt = getWWrk().refTotIntAmt();

        totIntAmt.setValue(0L);

        ProgramCMPDIACX.SSa.SSaOutData sSaOutData = getSSa().refSSaOutData();
        StringField beginDtOfWWrk = getWWrk().refBeginDt();
        StringField intCalcDt = sSaOutData.refIntCalcDt();
        StringField startDtOfSSa = sSaOutData.refStartDt();

        // BEGIN-DT becomes the later of the SA start date and its interest calculation date. When
        // the two are equal the calculation date is taken, which is the same value.
        if (!startDtOfSSa.greaterThan(intCalcDt))
        {
            beginDtOfWWrk.setValue(intCalcDt);
        }
        else
        {
            beginDtOfWWrk.setValue(startDtOfSSa);
        }

        WFlags.SFtStatusFlgStringField sFtStatusFlg = getWFlags().refSFtStatusFlg();

        // Setting the flag to init makes the next perform_GD100_GET_FT call open the cursor and
        // fetch the first row in the same call.
        sFtStatusFlg.setSFtInit();

        ProgramCMPDIACX.SFt.SFtInData sFtInData = getSFt().refSFtInData();
        sFtInData.initialize();

        StringField saIdOfDidrx = getDIDRX().refInputWrk().refSaId();
        StringField saIdOfSFt = sFtInData.refSaId();

        saIdOfSFt.setValue(saIdOfDidrx);

        // The cursor is opened with the SA id, BEGIN-DT and process date set here, so they must be
        // in place before the first fetch call.
        StringField beginDtOfSFt = sFtInData.refBeginDt();

        beginDtOfSFt.setValue(beginDtOfWWrk);

        StringField processDt = sFtInData.refProcessDt();
        StringField wProcessDt = getWWrk().refWProcessDt();

        processDt.setValue(wProcessDt);

        perform_GD100_GET_FT();

        RecordCICDINTNFragment.InputWrk inputWrk = getDINTN().refInputWrk();
        NumberField intAmt = getDINTN().refOutputWrk().refIntAmt();
        NumberField intRateOfDintn = inputWrk.refIntRate();
        NumberField intRateOfWWrk = getWWrk().refIntRate();
        NumberField principal = inputWrk.refPrincipal();
        NumberField totAmt = getFFTBN().refOutputWrk().refTotAmt();
        StringField endDt = inputWrk.refEndDt();
        StringField payoffDt = getWWrk().refPayoffDt();
        StringField prevArsDt = getWWrk().refPrevArsDt();
        StringField startDtOfDintn = inputWrk.refStartDt();

        while (!sFtStatusFlg.isSFtNoMore())
        {
            getDINTN().initialize();

            // The segment starts at the later of BEGIN-DT and the previous ARS date, so no segment
            // reaches back before BEGIN-DT.
            if (!beginDtOfWWrk.greaterThan(prevArsDt))
            {
                startDtOfDintn.setValue(prevArsDt);
            }
            else
            {
                startDtOfDintn.setValue(beginDtOfWWrk);
            }

            // PAYOFF-DT carries the segment start into GE000, which uses it as both the credit and
            // the debit date of the balance query.
            payoffDt.setValue(startDtOfDintn);

            perform_GE000_GET_PAYOFF_BALANCE();

            StringField arsDt = getSFt().refSFtOutData().refArsDt();

            endDt.setValue(arsDt);
            // Principal is the balance from GE000, where a positive balance has already been
            // replaced by zero.
            principal.setValue(totAmt);
            intRateOfDintn.setValue(intRateOfWWrk);

            perform_GD100_INTEREST_CALCULATION();

            // PREV-ARS-DT must be saved before the next fetch, because perform_GD100_GET_FT
            // initializes the SFt output area before fetching, which would clear ARS-DT.
            prevArsDt.setValue(arsDt);
            totIntAmt.incrementBy(intAmt);
            perform_GD100_GET_FT();
        }

        // A final segment runs up to the process date unless the last FT row already ended on it.
        // When the cursor returned no rows, the loop body never ran and this segment alone
        // produces the total.
        if (!wProcessDt.equalTo(prevArsDt))
        {
            getDINTN().initialize();

            if (!beginDtOfWWrk.greaterThan(prevArsDt))
            {
                startDtOfDintn.setValue(prevArsDt);
            }
            else
            {
                startDtOfDintn.setValue(beginDtOfWWrk);
            }

            payoffDt.setValue(startDtOfDintn);

            perform_GE000_GET_PAYOFF_BALANCE();

            endDt.setValue(wProcessDt);
            principal.setValue(totAmt);
            intRateOfDintn.setValue(intRateOfWWrk);

            perform_GD100_INTEREST_CALCULATION();

            totIntAmt.incrementBy(intAmt);
        }
    }


	/**
	 * Moves the FT cursor on by one step, guided by the three-state flag. The three tests are
	 * sequential, not exclusive. From init, one call opens the cursor and then fetches. A fetch
	 * that hits end of data sets no-more and closes the cursor in the same call, so the caller's
	 * loop ends with the cursor already closed.
	 */
	protected void perform_GD100_GET_FT() {
		RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
		RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
		StringField errSection = getZSQLN().refMsgInfo().refErrSection();

		StringField sqlNameOfSFt = getSFt().refSqlName();
		StringField sqlNameOfZsqln = sqlInfo.refSqlName();

		WFlags.SFtStatusFlgStringField sFtStatusFlg = getWFlags().refSFtStatusFlg();

		if (sFtStatusFlg.isSFtInit()) {
			sqlAction.setActionOpen();

			sqlNameOfZsqln.setValue(sqlNameOfSFt);

			perform_ZS000_EXEC_SQL();

			if (sqlRtncd.isRtncdOk()) {
				sFtStatusFlg.setSFtMore();
			} else {
				errSection.setValue("GD100 OPEN");
				perform_ZZ000_SQL_ERROR();
			}
		}

		if (sFtStatusFlg.isSFtMore()) {
			ProgramCMPDIACX.SFt.SFtOutData sFtOutData = getSFt().refSFtOutData();

			// The output is cleared before each fetch, so an end-of-data return leaves no row from
			// the previous fetch.
			sFtOutData.initialize();
			sqlAction.setActionFetch();

			sqlNameOfZsqln.setValue(sqlNameOfSFt);

			perform_ZS000_EXEC_SQL();

			// End of data is the normal way the walk finishes; only other non-OK codes go to the
			// SQL error routine.
			if (!sqlRtncd.isRtncdOk()) {

				if (sqlRtncd.isRtncdEnd()) {
					sFtStatusFlg.setSFtNoMore();
				} else {
					errSection.setValue("GD100 FETCH");
					perform_ZZ000_SQL_ERROR();
				}

			}
		}

		if (sFtStatusFlg.isSFtNoMore()) {
			sqlAction.setActionClose();

			sqlNameOfZsqln.setValue(sqlNameOfSFt);

			perform_ZS000_EXEC_SQL();

			if (!sqlRtncd.isRtncdOk()) {
				errSection.setValue("GD100 DISCONNECT");
				perform_ZZ000_SQL_ERROR();
			}
		}
	}

	/**
	 * Gets the SA's balance as of PAYOFF-DT by calling CIPFFTBN with credit and debit dates both
	 * set to that date, simple balance off and backdated FTs included. Any positive total is then
	 * set to zero, so only a zero or negative balance is used as principal. For example, 150.00
	 * becomes 0, while -500.00 is kept as it is.
	 */
	protected void perform_GE000_GET_PAYOFF_BALANCE() {
		getFFTBN().initialize();

		RecordCICFFTBNFragment.InputWrk inputWrk = getFFTBN().refInputWrk();

		StringField saIdOfDidrx = getDIDRX().refInputWrk().refSaId();
		StringField saIdOfFftbn = inputWrk.refSaId();

		saIdOfFftbn.setValue(saIdOfDidrx);

		YesNoStringField simpleBalanceSw = inputWrk.refSimpleBalanceSw();

		simpleBalanceSw.setSwNo();

		StringField creditDt = inputWrk.refCreditDt();
		StringField debitDt = inputWrk.refDebitDt();
		StringField payoffDt = getWWrk().refPayoffDt();

		creditDt.setValue(payoffDt);
		debitDt.setValue(payoffDt);

		YesNoStringField includeBackdatedFtSw = inputWrk
				.refIncludeBackdatedFtSw();

		includeBackdatedFtSw.setSwYes();

		ProgramCIPFFTBN.invoke(getStandardParameters(), getFFTBN());

		NumberField totAmt = getFFTBN().refOutputWrk().refTotAmt();

		if (totAmt.greaterThan(0L))
		{
			totAmt.setValue(0L);
		}
	}

	/**
	 * Books TOT-INT-AMT as an adjustment of the type in algorithm parameter 1 through CIPAAFZN.
	 * The target SA is the one returned by the SSaCur lookup when that lookup yields an SA id;
	 * otherwise it is the input SA. An ApplicationError from the call is handed to processError,
	 * and any status other than OK afterwards exits the program.
	 */
	protected void perform_GH000_CREATE_ADJUSTMENT()
    {
		logger.info(" IN perform_GH000_CREATE_ADJUSTMENT START");
		getAAFZN().initialize();

		RecordCICAAFZNFragment.InputWrk inputWrk = getAAFZN().refInputWrk();

		getSSaCur().refSSaCurInData().initialize();
		getSSaCur().refSSaCurInData().refSaId().setValue(getDIDRX().refInputWrk().refSaId());

		perform_XQ010_GET_SA_CUR_VALUE();

        // A blank SA id here means the lookup found no row, because perform_XQ010_GET_SA_CUR_VALUE
        // initializes its output before the fetch.
        if (!getSSaCur().refSSaCurOutData().refSaId().isSpaces())
        {
        	inputWrk.refSaId().setValue(getSSaCur().refSSaCurOutData().refSaId());
        }
        else
        {
        	inputWrk.refSaId().setValue(getDIDRX().refInputWrk().refSaId());
		}
        logger.info(" IN perform_GH000_CREATE_ADJUSTMENT inputWrk "+inputWrk);
		ArrayField<RecordCICZALPNFragment.AlgParmArray> algParmArray = getZALPN()
				.refAlgParmArray();
		StringField adjTypeCd = inputWrk.refAdjTypeCd();
		RecordCICZALPNFragment.AlgParmArray algParmArray1 = algParmArray.get(1);

		adjTypeCd.setValue(algParmArray1.refAlgParmVal());

		NumberField adjAmt = inputWrk.refAdjAmt();
		NumberField totIntAmt = getWWrk().refTotIntAmt();

		adjAmt.setValue(totIntAmt);

		YesNoStringField allowZeroAmtSw = inputWrk.refAllowZeroAmtSw();
		// Zero amounts are refused; GA000 calls this step only for a nonzero total.
		allowZeroAmtSw.setSwNo();

		try {
			ProgramCIPAAFZN.invoke(getStandardParameters(), getAAFZN());
		} catch (ApplicationError exc) {
			processError(exc);
		}

		RecordCICZSTATFragment.ProgramStatusStringField programStatus = getZSTAT()
				.refProgramStatus();

		if (!programStatus.isStatusOk()) {
			perform_ZZ999_EXIT_PROGRAM();
		}
		logger.info(" IN perform_GH000_CREATE_ADJUSTMENT END");
	}

	/**
	 * Reads the SA row into CSVAT with must-exist set, replaces its interest calculation date with
	 * the process date, and then sends it back with a change-only action. The read comes first so
	 * that the change is made on the row as read, with only this one date altered.
	 */
	protected void perform_GK000_UPDATE_SA() {
		getCSVAR().initialize();
		getCSVAT().initialize();

		StringField saIdOfCsvat = getCSVAT().refSaId();
		StringField saIdOfDidrx = getDIDRX().refInputWrk().refSaId();

		saIdOfCsvat.setValue(saIdOfDidrx);

		FieldCICZRMA8 rowActionFlg = getCSVAR().refRowActionFlg();

		rowActionFlg.setRowActionRead();

		FieldCICZXST8 mustExistSw = getCSVAR().refMustExistSw();

		mustExistSw.setMustExistYes();

		perform_PA010_SA_ROW_MAINT();

		StringField intCalcDt = getCSVAT().refIntCalcDt();
		StringField wProcessDt = getWWrk().refWProcessDt();

		intCalcDt.setValue(wProcessDt);

		rowActionFlg.setRowActionChangeOnly();

		perform_PA010_SA_ROW_MAINT();
	}

	/**
	 * Guards the DINTN call. A segment whose start date is later than its end date raises
	 * START-DT-INV with the start date, end date and SA id. Otherwise CIPDINTN works out the
	 * segment's interest into DINTN's INT-AMT, which GD000 adds to the total.
	 */
	protected void perform_GD100_INTEREST_CALCULATION() {
		RecordCICDINTNFragment.InputWrk inputWrk = getDINTN().refInputWrk();
		StringField endDt = inputWrk.refEndDt();
		StringField startDt = inputWrk.refStartDt();

		if (startDt.greaterThan(endDt)) {
			getSubSystemMessageNumber().setIacxStartDtInv();

			StringField saId = getDIDRX().refInputWrk().refSaId();

			logAndThrowError(new ProgramMessageParameter(startDt),
					new ProgramMessageParameter(endDt), new ProgramMessageParameter(saId));
		}

		ProgramCIPDINTN.invoke(getStandardParameters(), getDINTN());
	}

	/**
	 * Asks CIPRBFVN for the values of the bill factor in parameter 2, for this SA and for the
	 * premise taken from SSa's CHAR-PREM-ID. Both periods and the accounting date are set to the
	 * process date, so the lookup concerns that single date, and gap filling is off. A value count
	 * of zero raises BF-VAL-MISSING with the bill factor code, SA id and process date.
	 */
	protected void perform_MS010_GET_BILL_FACTOR_VALUE() {
		getRBFVN().initialize();

		RecordCICRBFVNFragment.InputWrk inputWrk = getRBFVN().refInputWrk();

		RecordCICRBFVNFragment.InputWrk.BfPeriod bfPeriod = inputWrk.refBfPeriod();
		RecordCICRBFVNFragment.InputWrk.NoProRefDt noProRefDt = inputWrk.refNoProRefDt();
		YesNoStringField getBfSw = inputWrk.refGetBfSw();

		getBfSw.setSwYes();

		YesNoStringField fillGapSw = inputWrk.refFillGapSw();

		fillGapSw.setSwNo();

		ArrayField<RecordCICZALPNFragment.AlgParmArray> algParmArray = getZALPN()
				.refAlgParmArray();
		StringField bfCd = inputWrk.refBfCd();
		RecordCICZALPNFragment.AlgParmArray algParmArray2 = algParmArray.get(2);

		bfCd.setValue(algParmArray2.refAlgParmVal());

		StringField saIdOfDidrx = getDIDRX().refInputWrk().refSaId();
		StringField saIdOfRbfvn = inputWrk.refSaId();

		saIdOfRbfvn.setValue(saIdOfDidrx);

		ProgramCMPDIACX.SSa.SSaOutData sSaOutData = getSSa().refSSaOutData();
		StringField charPremId = sSaOutData.refCharPremId();
		StringField premId = inputWrk.refCharSrcInfo().refPremId();

		premId.setValue(charPremId);

		StringField accountingDt = noProRefDt.refAccountingDt();
		StringField endDtOfBfPeriodOfInputWrkOfRbfvn = bfPeriod.refEndDt();
		StringField endDtOfNoProRefDtOfInputWrkOfRbfvn = noProRefDt.refEndDt();
		StringField startDtOfBfPeriodOfInputWrkOfRbfvn = bfPeriod.refStartDt();
		StringField startDtOfNoProRefDtOfInputWrkOfRbfvn = noProRefDt
				.refStartDt();
		StringField wProcessDt = getWWrk().refWProcessDt();

		startDtOfBfPeriodOfInputWrkOfRbfvn.setValue(wProcessDt);
		endDtOfBfPeriodOfInputWrkOfRbfvn.setValue(wProcessDt);
		accountingDt.setValue(wProcessDt);
		startDtOfNoProRefDtOfInputWrkOfRbfvn.setValue(wProcessDt);
		endDtOfNoProRefDtOfInputWrkOfRbfvn.setValue(wProcessDt);

		perform_XC010_GET_BF_VALUES();

		NumberField bfValueCnt = getRBFVC().refBfValueCnt();

		if (bfValueCnt.equalTo(0L)) {
			getSubSystemMessageNumber().setIacxBfValMissing();
			logAndThrowError(
					new ProgramMessageParameter(algParmArray2.refAlgParmVal()),
					new ProgramMessageParameter(saIdOfDidrx),
					new DateMessageParameter(wProcessDt));
		}
	}

	/**
	 * Both the read and the change in GK000 go through here; the action is set in CSVAR before
	 * each call.
	 */
	protected void perform_PA010_SA_ROW_MAINT() {
		ProgramCIPCSVAR.invoke(getStandardParameters(), getCSVAR(),
				getCSVAT());
	}

	/**
	 * An ApplicationError from the call goes to processError; the program exits only when the
	 * status afterwards is error.
	 */
	protected void perform_XC010_GET_BF_VALUES() {
		try {
			ProgramCIPRBFVN.invoke(getStandardParameters(), getRBFVN(),
					getRBFCT(), getRBFVC(), getRRTAN(), getBSITC(),
					getBSSQC(), getCICHC());
		} catch (ApplicationError exc) {
			processError(exc);
		}

		RecordCICZSTATFragment.ProgramStatusStringField programStatus = getZSTAT()
				.refProgramStatus();

		if (programStatus.isStatusError()) {
			perform_ZZ999_EXIT_PROGRAM();
		}
	}

    /**
     * Opens the SSaCur cursor for the SA id the caller placed in its input, fetches once and
     * closes it. Whatever the fetch left in the output area is what GH000 examines.
     */
    protected void perform_XQ010_GET_SA_CUR_VALUE()
    {
        logger.info("In START perform_XQ010_GET_SA_CUR_VALUE ");

        RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
        RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
        StringField errSection = getZSQLN().refMsgInfo().refErrSection();

        sqlAction.setActionOpen();
        sqlInfo.refSqlName().setValue(getSSaCur().refSqlName());
        perform_ZS000_EXEC_SQL();

        if (!sqlRtncd.isRtncdOk())
        {
            errSection.setValue("XQ010 CURSOR");
            perform_ZZ000_SQL_ERROR();
        }

        // Clearing the output before the fetch ensures that a not-found result leaves the SA id
        // blank instead of holding a value from an earlier call.
        getSSaCur().refSSaCurOutData().initialize();

        sqlAction.setActionFetch();
        sqlInfo.refSqlName().setValue(getSSaCur().refSqlName());
        perform_ZS000_EXEC_SQL();

        // a missing row is not an error; the caller falls back to the input SA
        if (!sqlRtncd.isRtncdOk() && !sqlRtncd.isRtncdEnd())
        {
            errSection.setValue("XQ010 FETCH");
            perform_ZZ000_SQL_ERROR();
        }

        // The cursor is closed after the fetch, whether or not a row came back.
        sqlAction.setActionClose();
        sqlInfo.refSqlName().setValue(getSSaCur().refSqlName());
        perform_ZS000_EXEC_SQL();

        if (!sqlRtncd.isRtncdOk())
        {
            errSection.setValue("XQ010 DISCONNECT");
            perform_ZS000_EXEC_SQL();
        }

        logger.info("In END perform_XQ010_GET_SA_CUR_VALUE ");
    }
}
