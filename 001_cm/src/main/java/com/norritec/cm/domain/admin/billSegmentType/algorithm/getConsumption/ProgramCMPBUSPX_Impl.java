/*
 * Validates the get-consumption inputs and algorithm parameters, then works out the consumption
 * period for a service agreement and builds the read and item collections for it. The check-input
 * hook stores the validated parameter values in the BBSR1 input area. The before-process hook
 * later adds the period, dates and flags to that same area, so check-input must run first. The
 * before-process hook runs five steps in a fixed order: reset flags, get rate info, build reads,
 * set the final period, build items. Each step reads records filled by an earlier one. All of
 * these records are single per-instance objects that the steps share, and most steps initialize a
 * record before filling it.
 */
package com.norritec.cm.domain.admin.billSegmentType.algorithm.getConsumption;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.program.Displayer;
import com.norritec.base.api.program.UserExitResult;
import com.norritec.base.api.program.annotations.ExtendedSQLStringFieldType;
import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.Literal;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.msg.FieldMessageParameter;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.FieldCICZXST8;
import com.norritec.base.domain.common.data.RecordCICZALPN;
import com.norritec.base.domain.common.data.RecordCICZALPNFragment;
import com.norritec.base.domain.common.data.RecordCICZDTWK;
import com.norritec.base.domain.common.data.RecordCICZDTWKFragment;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.base.support.program.types.RecordFactory;
import com.norritec.ccb.domain.admin.billSegmentType.algorithm.driver.ProgramCIPBCDRX;
import com.norritec.ccb.domain.admin.common.ProgramCIPTFCON;
import com.norritec.ccb.domain.admin.common.ProgramCIPTSATI;
import com.norritec.ccb.domain.admin.data.RecordCICBBLST;
import com.norritec.ccb.domain.admin.data.RecordCICBCDRX;
import com.norritec.ccb.domain.admin.data.RecordCICBCDRXFragment;
import com.norritec.ccb.domain.admin.data.RecordCICBSSQC;
import com.norritec.ccb.domain.admin.data.RecordCICBUZZX;
import com.norritec.ccb.domain.admin.data.RecordCICBUZZXFragment;
import com.norritec.ccb.domain.admin.data.RecordCICTFCON;
import com.norritec.ccb.domain.admin.data.RecordCICTSATI;
import com.norritec.ccb.domain.admin.data.RecordCICTSATIFragment;
import com.norritec.ccb.domain.admin.frequency.entity.RecordCICTFRQT;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.RecordCICBSITC;
import com.norritec.ccb.domain.billing.billSegment.entity.RecordCICBSRDC;
import com.norritec.ccb.domain.billing.common.ProgramCIPBBSFN;
import com.norritec.ccb.domain.billing.common.ProgramCIPBBSI1;
import com.norritec.ccb.domain.billing.data.FieldCICBMRS8;
import com.norritec.ccb.domain.billing.data.FieldCICBSKR8;
import com.norritec.ccb.domain.billing.data.FieldCICBSTT8;
import com.norritec.ccb.domain.billing.data.RecordCICBBLSG;
import com.norritec.ccb.domain.billing.data.RecordCICBBLSGFragment;
import com.norritec.ccb.domain.billing.data.RecordCICBBSFN;
import com.norritec.ccb.domain.billing.data.RecordCICBBSFNFragment;
import com.norritec.ccb.domain.billing.data.RecordCICBBSI1;
import com.norritec.ccb.domain.billing.data.RecordCICBBSI1Fragment;
import com.norritec.ccb.domain.common.common.ProgramCIPZDTWK;
import com.norritec.ccb.domain.common.common.ProgramCIPZNUMN;
import com.norritec.ccb.domain.common.data.FieldCICZYND8;
import com.norritec.ccb.domain.common.data.RecordCICZNUMN;
import com.norritec.ccb.domain.common.installation.entity.ProgramCIPTINSR;
import com.norritec.ccb.domain.common.installation.entity.RecordCICTINSR;
import com.norritec.ccb.domain.common.installation.entity.RecordCICTINST;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemarks;
import com.norritec.ccb.domain.rate.common.ProgramCIPRRSAN;
import com.norritec.ccb.domain.rate.data.RecordCICRRSAN;
import com.norritec.ccb.domain.rate.data.RecordCICRRSANFragment;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RecordCICRRTST;
import com.norritec.cm.domain.billing.common.ProgramCMPBBSR1;
import com.norritec.cm.domain.billing.data.RecordCMCBBSR1;
import com.norritec.cm.domain.billing.data.RecordCMCBBSR1Fragment;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Set;

/*
 * Get Consumption Exit.  Validates the algorithm parameters and the consumption period,
 * then builds the read and item collections for the consumption period.
 */

public class ProgramCMPBUSPX_Impl extends ProgramCMPBUSPX {

	/**
	 * Shared by all instances; nearly every step logs its entry and exit through it at info level.
	 */
	private static final Logger logger = LoggerFactory.getLogger(ProgramCMPBUSPX_Impl.class);

	/**
	 * getWWrk uses this factory to build the inherited work area lazily, so the downcast in
	 * getWWrk finds the extension fields.
	 */
	private static final RecordFactory<WWrkExtension> W_WRK_EXTENSION_FACTORY = RecordFactory.getFactory(WWrkExtension.class);
	/**
	 * Builds the single WFlags record that each instance holds for its whole life.
	 */
	private static final RecordFactory<WFlags> W_FLAGS_FACTORY = RecordFactory.getFactory(WFlags.class);
	
	/**
	 * Holds one one-character status field with three generated value states; getWFlags hands out
	 * this same record each time.
	 */
	public static interface WFlags extends Record {

        @StringFieldRef(seq = 1, primaryName = "S-FRZBS-STATUS-FLG", length = 1)
        public SFrzbsStatusFlgStringField refSFrzbsStatusFlg();

        /**
         * Each tester and setter pair binds one literal: the setter stores it, and the tester is
         * true only when the field holds exactly that character.
         */
        @FieldChoices
        public static interface SFrzbsStatusFlgStringField extends StringField {
            @StringFieldTester(values = "0")
            public boolean isSFrzbsInit();
            @StringFieldSetter("0")
            public void setSFrzbsInit();
            @StringFieldTester(values = "1")
            public boolean isSFrzbsMore();
            @StringFieldSetter("1")
            public void setSFrzbsMore();
            @StringFieldTester(values = "2")
            public boolean isSFrzbsNoMore();
            @StringFieldSetter("2")
            public void setSFrzbsNoMore();
        }
    }
	
	/**
	 * Adds fields from sequence 2 onward to the inherited work record. MA040 stores the computed
	 * day count in the consumption-days field, and the initialize hook sets the auto-cancel switch
	 * to Yes.
	 */
	public static interface WWrkExtension extends ProgramCMPBUSPX.WWrk {
		/**
		 * Signed with seven digits of precision; it receives the day difference that the date
		 * routine returns in MA040.
		 */
		@NumberFieldRef(seq = 2, primaryName = "CONSUMPTION-DAYS", precision = 7, signed = Signed.TRUE)
	    NumberField refConsumptionDays();
		
		@StringFieldRef(seq = 3, primaryName = "W-ALLOW-AUTO-CANCEL-BS", length = 1)
	    YesNoStringField  refWAllowAutoCancelBs();
		
		@StringFieldRef(seq = 4, primaryName = "PRE-CNCL-LATEST-BSEG-ID", length = 12)
	   StringField  refPreCnclLatestBsegId();
		
		@StringFieldRef(seq = 5, primaryName = "POST-CNCL-LATEST-BSEG-ID", length = 12)
	   StringField  refPostCnclLatestBsegId();

		/**
		 * Marked with a boolean extended type and no SQL type, so it is handled as a Y/N flag
		 * rather than a stored column.
		 */
		@StringFieldRef(seq = 6, primaryName = "OVRD-CONSUMP-PRD-SW", length = 1, extendedType = ExtendedStringFieldType.BOOL, extendedSQLType = ExtendedSQLStringFieldType.NONE)
	   YesNoStringField  refOvrdConsumpPrdSw();
	}
	
	/**
	 * Passes every record to the parent unchanged. The records created in this class are built by
	 * their field initializers, not by this constructor.
	 */
	ProgramCMPBUSPX_Impl(StandardRecords standardParameters,RecordCICBUZZX buzzx,
			RecordCICZALPN zalpn, RecordCICBBLSG bblsg, RecordCICBBLST bblst, RecordCICBSRDC bsrdc,
			RecordCICBSITC bsitc, RecordCICBSSQC bssqc) {
		super(standardParameters, buzzx, zalpn, bblsg, bblst, bsrdc, bsitc, bssqc);

	}
	
	/**
	 * Creates the work area on first use and then returns that same object. The cast only holds
	 * because this method is the one that builds the area, as a WWrkExtension. When the standard
	 * trace switch is Yes, every call also writes a trace line, and every call logs at info level,
	 * including repeat calls.
	 */
	@Override
	public WWrkExtension getWWrk() {

		if (this._wWrk == null) {
			this._wWrk = W_WRK_EXTENSION_FACTORY.newInstance();
		}
//		If we are debugging, display the name of the section before we perform it.
		YesNoStringField trcStdoutSw = getZSTAT().refTrcStdoutSw();
		if (trcStdoutSw.isSwYes()) {
			Displayer displayer = createDisplayer();
			displayer.addInput(Literal.newString("CMPBUSPX_Impl : getWWrk-CHECK-CODE-OC dbut"));
			displayer.display();
		}
		
		logger.info("UP2.8 Upgrade ::: getWWrk " );
		
		return (WWrkExtension) this._wWrk;
	}
	
	/**
	 * Created once per instance and shared by every caller through getWFlags.
	 */
	private final WFlags _wFlags = W_FLAGS_FACTORY.newInstance();
	public WFlags getWFlags() {
        return this._wFlags;
    }
	
	/**
	 * Parameter record for the auto-cancel driver; MA030 reinitializes it before each fill so no
	 * earlier SA or rate code carries over.
	 */
	private final RecordCICBCDRX _bcdrx= RecordCICBCDRX.Factory.FACTORY.newInstance();
	public RecordCICBCDRX getBCDRX() {
        return this._bcdrx;
    }
	
	/**
	 * Carries the consumption period into and back out of the final-period call in MA040.
	 */
	private final RecordCICBBSFN _bbsfn= RecordCICBBSFN.Factory.FACTORY.newInstance();
	public RecordCICBBSFN getBBSFN() {
        return this._bbsfn;
    }
	
	/**
	 * Item-collection call record, filled and passed on in MA050.
	 */
	private final RecordCICBBSI1 _bbsi1= RecordCICBBSI1.Factory.FACTORY.newInstance();
	public RecordCICBBSI1 getBBSI1() {
        return this._bbsi1;
    }
	
	/**
	 * Read-collection record. EA000 writes the validated algorithm parameters into its input area,
	 * MA020 adds the period and billing flags, and XC010 passes it on. Its output then sets the
	 * skip, restart and loop-exit flags on BUZZX.
	 */
	private final RecordCMCBBSR1 _bbsr1= RecordCMCBBSR1.Factory.FACTORY.newInstance();
	public RecordCMCBBSR1 getBBSR1() {
        return this._bbsr1;
    }
	
	/**
	 * SA type lookup record; MA040 initializes it and sets must-exist to Yes before reading the
	 * billing minimum days from it.
	 */
	private final RecordCICTSATI _tsati= RecordCICTSATI.Factory.FACTORY.newInstance();
	public RecordCICTSATI getTSATI() {
		return this._tsati;
	}
	
	/**
	 * Rate info record. MA010 fills its input and calls the routine. MA020 spreads its output into
	 * RRTST and TFRQT, and MA040 reads the division and SA type from it.
	 */
	private final RecordCICRRSAN _rrsan= RecordCICRRSAN.Factory.FACTORY.newInstance();
	public RecordCICRRSAN getRRSAN() {
		return this._rrsan;
	}
	
	/**
	 * Receives rate schedule fields from the RRSAN output in MA020; MA030 takes the rate code from
	 * it, and XC010 passes it to the read-collection routine.
	 */
	private final RecordCICRRTST _rrtst= RecordCICRRTST.Factory.FACTORY.newInstance();
	public RecordCICRRTST getRRTST() {
		return this._rrtst;
	}
	
	/**
	 * Receives frequency fields from the RRSAN output in MA020 and is passed to the
	 * read-collection routine.
	 */
	private final  RecordCICTFRQT _tfrqt= RecordCICTFRQT.Factory.FACTORY.newInstance();
	public  RecordCICTFRQT getTFRQT() {
		return this._tfrqt;
	}
	
	/**
	 * Date-work record reused twice: MA020 uses it to add one business day, and MA040 uses it to
	 * count days between two dates.
	 */
	private final RecordCICZDTWK _zdtwk= RecordCICZDTWK.Factory.FACTORY.newInstance();
	public RecordCICZDTWK getZDTWK() {
        return this._zdtwk;
    }
	
	/**
	 * Converts algorithm parameter 1 from text to a number for the range check in EA000.
	 */
	private final RecordCICZNUMN _znumn= RecordCICZNUMN.Factory.FACTORY.newInstance();
	public RecordCICZNUMN getZNUMN() {
        return this._znumn;
    }
	
	/**
	 * Installation records, passed to the installation-options routine in XC050.
	 */
	private final RecordCICTINSR _tinsr= RecordCICTINSR.Factory.FACTORY.newInstance();
	public RecordCICTINSR getTINSR() {
		return this._tinsr;
	}
	
	private final RecordCICTINST _tinst= RecordCICTINST.Factory.FACTORY.newInstance();
	public RecordCICTINST getTINST() {
		return this._tinst;
	}
	
	/**
	 * Passed to the option routine in XC070.
	 */
	private final RecordCICTFCON _tfcon= RecordCICTFCON.Factory.FACTORY.newInstance();
	public RecordCICTFCON getTFCON() {
		return this._tfcon;
	}
	
	/**
	 * Sets the loop-exit flag to Yes and allows automatic bill segment cancellation, then returns
	 * the default result.
	 */
	@Override
	protected UserExitResult performExit_CA000_INITIALIZE_INITIALIZE() {
		logger.info("In START performExit_CA000_INITIALIZE_INITIALIZE ***");
		UserExitResult userExitResult = UserExitResult.DEFAULT;
		FieldCICZYND8 exitIterationLoopFlg = getBUZZX().refOutputWrk().refExitIterationLoopFlg();
		exitIterationLoopFlg.setFlgYes();
		YesNoStringField wAllowAutoCancelBs = getWWrk().refWAllowAutoCancelBs();
		wAllowAutoCancelBs.setSwYes();
		logger.info("In START performExit_CA000_INITIALIZE_INITIALIZE ***");
		return userExitResult;
	}
	
	/**
	 * Rejects the request through logAndThrowError at the first failed rule. It also copies the
	 * algorithm parameters into the BBSR1 input fields that MA020 and the read-collection routine
	 * rely on. The parameter array is indexed from 1 to 12 here.
	 */
	@Override
	protected UserExitResult performExit_EA000_CHECK_INPUT_CHECK_INPUT() {
		logger.info("In START performExit_EA000_CHECK_INPUT_CHECK_INPUT ***");
		UserExitResult userExitResult = UserExitResult.DEFAULT;
		RecordCICBUZZXFragment.InputOutputWrk.ConsumptionPeriod consumptionPeriod = getBUZZX().refInputOutputWrk().refConsumptionPeriod();
		logger.info("In performExit_EA000_CHECK_INPUT_CHECK_INPUT :  consumptionPeriod " +consumptionPeriod);
		StringField wStartDate = consumptionPeriod.refStartDt();
		logger.info("In performExit_EA000_CHECK_INPUT_CHECK_INPUT :  startDtOfBuzzx " +wStartDate);
		
		// A blank start date is reported with the common missing-field message and the field name
		// as its only parameter; the end date check below works the same way.
		if (wStartDate.isSpaces()) {
			getSubSystemMessageNumber().setCommFldMiss();
			logAndThrowError(new ProgramMessageParameter[] {
			new FieldMessageParameter("CNSMP_PD_ST_DT") });
		}
		
		StringField endDate = consumptionPeriod.refEndDt();
		logger.info("In performExit_EA000_CHECK_INPUT_CHECK_INPUT :  endDtOfBuzzx " +endDate);
		if (endDate.isSpaces()) {
			getSubSystemMessageNumber().setCommFldMiss();
			logAndThrowError(new ProgramMessageParameter[] {
			new FieldMessageParameter("CNSMP_PD_END_DT") });
		}
		
		RecordCICBUZZXFragment.InputWrk inputWrkOfBuzzx = getBUZZX().refInputWrk();
		logger.info("In performExit_EA000_CHECK_INPUT_CHECK_INPUT :  inputWrkOfBuzzx " +inputWrkOfBuzzx);
		
		StringField saId = inputWrkOfBuzzx.refSaId();
		logger.info("In performExit_EA000_CHECK_INPUT_CHECK_INPUT :  inputWrkOfBuzzx#saId " +saId);
		
		// Compares the two dates as strings, so both must share one fixed-width form. The message
		// carries the period, the SA id, and the bill segment id and dates from BBLST for context.
		if (wStartDate.greaterThan(endDate)) {
			getSubSystemMessageNumber().setUspxConsumPeriodInv();
			StringField bsegId = getBBLST().refBsegId();
			StringField wST = getBBLST().refStartDt();
			StringField wEN = getBBLST().refEndDt();
			
			logAndThrowError(new ProgramMessageParameter[] { new ProgramMessageParameter(wStartDate), 
															 new ProgramMessageParameter(endDate),
															 new ProgramMessageParameter(saId),
															 new ProgramMessageParameter(bsegId),
															 new ProgramMessageParameter(wST),
															 new ProgramMessageParameter(wEN) });
		}
		
		// The retain switches are copied later into the read and item call records, so each must
		// be a valid Y/N value here.
		YesNoStringField retainReadCollSw = inputWrkOfBuzzx.refRetainReadCollSw();
		
		if (!retainReadCollSw.isSwIsValid()) {
			getSubSystemMessageNumber().setCommFldInv();
			logAndThrowError(new ProgramMessageParameter[] {
			new FieldMessageParameter("RTN_READ_COLL_SW") });
		}
		
		YesNoStringField retainItemCollSw = inputWrkOfBuzzx.refRetainItemCollSw();
		
		if (!retainItemCollSw.isSwIsValid()) {
			getSubSystemMessageNumber().setCommFldInv();
			logAndThrowError(new ProgramMessageParameter[] {
			new FieldMessageParameter("RTN_ITEM_COLL_SW") });
		}
		
		if (!retainItemCollSw.isSwIsValid()) {
			getSubSystemMessageNumber().setCommFldInv();
			logAndThrowError(new ProgramMessageParameter[] {
			new FieldMessageParameter("RTN_SQ_COLL_SW") });
		}
		
		// Algorithm parameters arrive as text. Blank checks, the number conversion and the Y/N and
		// option tests turn them into typed BBSR1 input fields.
		ArrayField<RecordCICZALPNFragment.AlgParmArray> algParmArray = (ArrayField<RecordCICZALPNFragment.AlgParmArray>) getZALPN().refAlgParmArray();
		
		// Parameter 1, the maximum number of estimated segments, is required.
		if (algParmArray.get(1).refAlgParmVal().isSpaces()) {
			getSubSystemMessageNumber().setUspxMaxTimesBsEstMis();
			logAndThrowError(new ProgramMessageParameter[0]);
		}
		
		// The text goes to ZNUMN and the converted number comes back in its output work area. For
		// example, "12" gives 12, which passes the range test below.
		StringField strVal = getZNUMN().refInputWrk().refStrVal();
		strVal.setValue(algParmArray.get(1).refAlgParmVal());
		perform_XC800_CONVERT_STRING_TO_NUMBER();
		
		RecordCMCBBSR1Fragment.InputWrk  inputWrkOfBbsr1 = getBBSR1().refInputWrk();
		NumberField maxTimesBsEst = inputWrkOfBbsr1.refMaxTimesBsEst();
		NumberField numVal = getZNUMN().refOutputWrk().refNumVal();
		maxTimesBsEst.setValue(numVal);
		// Accepts 0 through 99999 inclusive; -1 or 100000 is rejected with a message that has no
		// parameters.
		if (maxTimesBsEst.lessThan(0) || maxTimesBsEst.greaterThan(99999)) {
			getSubSystemMessageNumber().setUspxMaxTimesBsEstInv();
			logAndThrowError(new ProgramMessageParameter[0]);
		}
		
		// Parameter 2 must be present, and once stored in the allow-estimate-with-no-reads switch
		// it must be a valid Y/N value.
		if (algParmArray.get(2).refAlgParmVal().isSpaces()) {
			getSubSystemMessageNumber().setUspxAllowEstNoReadsMis();
			logAndThrowError(new ProgramMessageParameter[0]);
		}
		
		YesNoStringField allowEstWithNoReads = inputWrkOfBbsr1.refAllowEstWithNoReads();
		allowEstWithNoReads.setValue(algParmArray.get(2).refAlgParmVal());
		if (!allowEstWithNoReads.isSwIsValid()) {
			getSubSystemMessageNumber().setUspxAllowEstNoReadsInv();
			logAndThrowError(new ProgramMessageParameter[0]);
		}
		
		FieldCICBMRS8 mrSelOptFlg =  inputWrkOfBbsr1.refMrSelOptFlg();
		
		// Parameter 3 is optional: when it is blank the selection option defaults to latest,
		// otherwise the given value is stored and must be one of the valid options.
		if (algParmArray.get(3).refAlgParmVal().isSpaces()) {
			mrSelOptFlg.setMrSelOptLatest();
		}
		else {
			mrSelOptFlg.setValue(algParmArray.get(3).refAlgParmVal());
		}
		
		if (!mrSelOptFlg.isMrSelOptIsValid()) {
			getSubSystemMessageNumber().setUspxMrSelOptParmInv();
			logAndThrowError(new ProgramMessageParameter[] { new ProgramMessageParameter(saId) });
		}
		
		// Parameters 4 and 5 are copied as given, blanks included, with no validation.
		StringField wfmNameofBbsr1 = inputWrkOfBbsr1.refWfmName();
		wfmNameofBbsr1.setValue(algParmArray.get(4).refAlgParmVal());
		logger.info(" $$**** INPUT-PARM-4 " + algParmArray.get(4).refAlgParmVal() + "****");
		
		StringField inputOptTypeOfBbsr1 = inputWrkOfBbsr1.refInputOptType();
		inputOptTypeOfBbsr1.setValue(algParmArray.get(5).refAlgParmVal());
		logger.info(" $$**** INPUT-PARM-5 " + algParmArray.get(5).refAlgParmVal() + "****");
	
		// Parameters 6 through 9 are each required. The message parameter is the blank value
		// itself, so the text shows the missing entry as empty.
		if (algParmArray.get(6).refAlgParmVal().isSpaces()) {
			getSubSystemMessageNumber().setCommAlgParmMiss();
			logAndThrowError(new ProgramMessageParameter[] { new ProgramMessageParameter(algParmArray.get(6).refAlgParmVal()) });
		}
		
		StringField readerRemCdAveOfBbsr1 = inputWrkOfBbsr1.refReaderRemCdAve();
		readerRemCdAveOfBbsr1.setValue(algParmArray.get(6).refAlgParmVal());
		logger.info(" $$**** INPUT-PARM-6 " + algParmArray.get(6).refAlgParmVal() + "****");
		
		if (algParmArray.get(7).refAlgParmVal().isSpaces()) {
			getSubSystemMessageNumber().setCommAlgParmMiss();
			logAndThrowError(new ProgramMessageParameter[] { new ProgramMessageParameter(algParmArray.get(7).refAlgParmVal()) });
		}
		
		StringField readerRemCdProvOfBbsr1 = inputWrkOfBbsr1.refReaderRemCdProv();
		readerRemCdProvOfBbsr1.setValue(algParmArray.get(7).refAlgParmVal());
		logger.info(" $$**** INPUT-PARM-7 " + algParmArray.get(7).refAlgParmVal() + "****");
		
		if (algParmArray.get(8).refAlgParmVal().isSpaces()) {
			getSubSystemMessageNumber().setCommAlgParmMiss();
			logAndThrowError(new ProgramMessageParameter[] { new ProgramMessageParameter(algParmArray.get(8).refAlgParmVal()) });
		}
		
		StringField readTypeFlgProvOfBbsr1 = inputWrkOfBbsr1.refReadTypeFlgProv();
		readTypeFlgProvOfBbsr1.setValue(algParmArray.get(8).refAlgParmVal());
		logger.info(" $$**** INPUT-PARM-8 " + algParmArray.get(8).refAlgParmVal() + "****");
		
		if (algParmArray.get(9).refAlgParmVal().isSpaces()) {
			getSubSystemMessageNumber().setCommAlgParmMiss();
			logAndThrowError(new ProgramMessageParameter[] { new ProgramMessageParameter(algParmArray.get(9).refAlgParmVal()) });
		}
		
		StringField readTypeFlgAveOfBbsr1 = inputWrkOfBbsr1.refReadTypeFlgAve();
		readTypeFlgAveOfBbsr1.setValue(algParmArray.get(9).refAlgParmVal());
		logger.info(" $$**** INPUT-PARM-9 " + algParmArray.get(9).refAlgParmVal() + "****");
		
		// Parameters 10 through 12 are optional. A blank value is simply not copied, so the
		// matching BBSR1 field keeps whatever it already held.
		if (!algParmArray.get(10).refAlgParmVal().isSpaces()) {
			StringField supCatCdFeatNameOfBbsr1 = inputWrkOfBbsr1.refSupCatCdFeatName();
			supCatCdFeatNameOfBbsr1.setValue(algParmArray.get(10).refAlgParmVal());
			logger.info(" $$**** INPUT-PARM-10 " + algParmArray.get(10).refAlgParmVal() + "****");
		}
		
		if (!algParmArray.get(11).refAlgParmVal().isSpaces()) {
			StringField supCatCdFeatTypeOfBbsr1 = inputWrkOfBbsr1.refSupCatCdFeatType();
			supCatCdFeatTypeOfBbsr1.setValue(algParmArray.get(11).refAlgParmVal());
			logger.info(" $$**** INPUT-PARM-11 " + algParmArray.get(11).refAlgParmVal() + "****");
		}
		
		if (!algParmArray.get(12).refAlgParmVal().isSpaces()) {
			StringField suplyCharTypeCd = inputWrkOfBbsr1.refSaCharSupTypeCd();
			suplyCharTypeCd.setValue(algParmArray.get(12).refAlgParmVal());
			logger.info(" $$**** INPUT-PARM-12 " + algParmArray.get(12).refAlgParmVal() + "****");
		}
		
		logger.info("In END performExit_EA000_CHECK_INPUT_CHECK_INPUT ***");
		return userExitResult;
	}
	
	/**
	 * The order matters. MA010 fills RRSAN, which MA020 and MA040 read. MA020 may move the period
	 * start that MA040 measures. MA050 copies the period as MA040 leaves it.
	 */
	@Override
	protected UserExitResult performExit_GA000_PERFORM_PROC_BEFORE_PROCESS() {
		logger.info("$$****IN START UserExitResult ****");
		UserExitResult userExitResult = UserExitResult.DEFAULT;
		perform_MA000_INIT_PROC();
		logger.info("$$****IN  UserExitResult after performing perform_MA000_INIT_PROC ****");
		perform_MA010_GET_RS_INFO();
		logger.info("$$****IN  UserExitResult after performing perform_MA010_GET_RS_INFO ****");
		perform_MA020_BUILD_READ_COLL();
		logger.info("$$****IN  UserExitResult after performing perform_MA020_BUILD_READ_COLL ****");
		perform_MA040_SET_FINAL_PERIOD();
		logger.info("$$****IN  UserExitResult after performing perform_MA040_SET_FINAL_PERIOD ****");
		perform_MA050_BUILD_ITEM_COLL();
		logger.info("$$****IN END UserExitResult ****");
		return userExitResult;
	}
	
	/**
	 * Sets the skip and restart switches to No and loop exit to Yes as the starting state; the
	 * read-collection step may later overwrite all three.
	 */
	protected void perform_MA000_INIT_PROC() {
		logger.info("$$****IN START perform_MA000_INIT_PROC ****");
		RecordCICBUZZXFragment.OutputWrk outputWrk = getBUZZX().refOutputWrk();
		FieldCICZYND8 exitIterationLoopFlg = outputWrk.refExitIterationLoopFlg();
		YesNoStringField restartGenSw = outputWrk.refRestartGenSw();
		YesNoStringField skipSaSw = outputWrk.refSkipSaSw();
		
		skipSaSw.setSwNo();
		restartGenSw.setSwNo();
		exitIterationLoopFlg.setFlgYes();
		logger.info("$$****IN END perform_MA000_INIT_PROC ****");
		return;
	}
	
	/**
	 * RRSAN is initialized first so no value from an earlier call survives. The SA id and
	 * accounting date come from BBLSG and the period from BUZZX; the results are read later in
	 * MA020 and MA040.
	 */
	protected void perform_MA010_GET_RS_INFO() {
		logger.info("$$****IN START perform_MA010_GET_RS_INFO ****");
		getRRSAN().initialize();
		RecordCICBBLSGFragment.InputWrk inputWrkOfBblsg = getBBLSG().refInputWrk();
		RecordCICRRSANFragment.InputWrk inputWrkOfRrsan = getRRSAN().refInputWrk();
		RecordCICBUZZXFragment.InputOutputWrk.ConsumptionPeriod consumptionPeriodOfBuzzx = getBUZZX().refInputOutputWrk().refConsumptionPeriod();
		RecordCICRRSANFragment.InputWrk.ConsumptionPeriod consumptionPeriodOfRrsan = inputWrkOfRrsan.refConsumptionPeriod();
		StringField saIdOfBblsg = inputWrkOfBblsg.refSaId();
		StringField saIdOfRrsan = inputWrkOfRrsan.refSaId();
		saIdOfRrsan.setValue(saIdOfBblsg);
		StringField accountingDtOfBblsg = inputWrkOfBblsg.refAccountingDt();
		StringField accountingDtOfRrsan = inputWrkOfRrsan.refAccountingDt();
		accountingDtOfRrsan.setValue(accountingDtOfBblsg);
		StringField startDtOfBuzzx = consumptionPeriodOfBuzzx.refStartDt();
		StringField startDtOfRrsan = consumptionPeriodOfRrsan.refStartDt();
		startDtOfRrsan.setValue(startDtOfBuzzx);
		StringField endDtOfBuzzx = consumptionPeriodOfBuzzx.refEndDt();
		StringField endDtOfRrsan = consumptionPeriodOfRrsan.refEndDt();
		endDtOfRrsan.setValue(endDtOfBuzzx);
		perform_XC000_CIPRRSAN();
		logger.info("$$****IN END perform_MA010_GET_RS_INFO ****");
		return;
	}
	
	protected void perform_MA020_BUILD_READ_COLL() {
		logger.info("$$****IN START perform_MA020_BUILD_READ_COLL *****");
		RecordCMCBBSR1Fragment.InputWrk inputWrkOfBbsr1 = getBBSR1().refInputWrk();
		RecordCICBUZZXFragment.InputWrk inputWrkOfBuzzx = getBUZZX().refInputWrk();
		// The caller's retain-read switch, already validated in EA000, decides whether the
		// read-collection routine keeps its read collection.
		YesNoStringField retainReadCollSwOfBbsr1 = inputWrkOfBbsr1.refRetainReadCollSw();
		YesNoStringField retainReadCollSwOfBuzzx = inputWrkOfBuzzx.refRetainReadCollSw();
		retainReadCollSwOfBbsr1.setValue(retainReadCollSwOfBuzzx);
		logger.info("$$****IN START perform_MA020_BUILD_READ_COLL inputWrkOfBblsg *****" +getBBLSG());
		// The cutoff date, billing option, allow-estimate switch and estimate date are passed
		// through unchanged from the billing segment input.
		RecordCICBBLSGFragment.InputWrk inputWrkOfBblsg = getBBLSG().refInputWrk();
		StringField cutoffDtOfBblsg = inputWrkOfBblsg.refCutoffDt();
		StringField cutoffDtOfBbsr1 = inputWrkOfBbsr1.refCutoffDt();
		cutoffDtOfBbsr1.setValue(cutoffDtOfBblsg);
		YesNoStringField billingOptSwOfBblsg = inputWrkOfBblsg.refBillingOptSw();
		YesNoStringField billingOptSwOfBbsr1 = inputWrkOfBbsr1.refBillingOptSw();
		billingOptSwOfBbsr1.setValue(billingOptSwOfBblsg);
		YesNoStringField allowEstSwOfBblsg = inputWrkOfBblsg.refAllowEstSw();
		YesNoStringField allowEstSwOfBbsr1 = inputWrkOfBbsr1.refAllowEstSw();
		allowEstSwOfBbsr1.setValue(allowEstSwOfBblsg);
		StringField estDtOfBblsg = inputWrkOfBblsg.refEstDt();
		StringField estDtOfBbsr1 = inputWrkOfBbsr1.refEstDt();
		estDtOfBbsr1.setValue(estDtOfBblsg);
		// Seeded from the caller here; it is overwritten below by either the last frozen segment
		// id or blanks.
		StringField prevFrozenBsegIdOfBbsr1 = inputWrkOfBbsr1.refPrevFrozenBsegId();
		StringField prevFrozenBsegIdOfBuzzx = inputWrkOfBuzzx.refPrevFrozenBsegId();
		prevFrozenBsegIdOfBbsr1.setValue(prevFrozenBsegIdOfBuzzx);
		// The algorithm query reads the SA id from its input area, so it is set before XQ000 runs;
		// XQ000 treats a missing row as an SQL error.
		StringField saIdOfBblst = getBBLST().refSaId();
		StringField saIdOfSBstyp = getSBstyp().refSBstypInData().refSaId();
		saIdOfSBstyp.setValue(saIdOfBblst);
		perform_XQ000_RETRIEVE_ALGORITHM();
		logger.info("$$****IN START perform_MA020_BUILD_READ_COLL after performing perform_XQ000_RETRIEVE_ALGORITHM ****");
		StringField autoxErAlgCd = getSBstyp().refSBstypOutData().refAutoxErAlgCd();
		YesNoStringField detectAutoxErSw = inputWrkOfBbsr1.refDetectAutoxErSw();
		// Any non-blank automatic cancel algorithm code turns detection on, and a blank code turns
		// it off.
		if (!autoxErAlgCd.isSpaces()) {
			detectAutoxErSw.setSwYes();
		}
		else {
			detectAutoxErSw.setSwNo();
		}
		
		RecordCMCBBSR1Fragment.InputWrk.ConsumptionPeriod consumptionPeriodOfBbsr1 = inputWrkOfBbsr1.refConsumptionPeriod();
		RecordCICBUZZXFragment.InputOutputWrk.ConsumptionPeriod consumptionPeriodOfBuzzx = getBUZZX().refInputOutputWrk().refConsumptionPeriod();
		// Copies the whole period group as raw characters, not field by field.
		consumptionPeriodOfBbsr1.setRaw(consumptionPeriodOfBuzzx);
		// Spreads the rate info output into the rate schedule and frequency records. This has to
		// happen before MA030, which reads the rate code from RRTST.
		RecordCICRRSANFragment.OutputWrk outputWrkOfRrsan = getRRSAN().refOutputWrk();
		outputWrkOfRrsan.moveCorresponding(null, getRRTST(), null);
		outputWrkOfRrsan.moveCorresponding(null, getTFRQT(), null);
		if (getBBSR1().refInputWrk().refDetectAutoxErSw().isSwYes()) {
			perform_MA030_DO_AUTO_CANCEL();
		}
		// The last-frozen-segment query is narrowed to this SA and to frozen status before it
		// runs.
		getSLfbseg().initialize();
		getSLfbseg().refSLbsegInData().refSaId().setValue(getBUZZX().refInputWrk().refSaId());
		FieldCICBSTT8 bsegStatFlg = getSLfbseg().refSLbsegInData().refBSegStatFlg();
		bsegStatFlg.setBsegStatusFrozen();
		perform_XQ100_GET_LAST_FROZEN_BSEG();
		ProgramCMPBUSPX.SLfbseg.SLfbsegOutData lfbsegOutData = getSLfbseg().refSLbsegOutData();
		
		// XQ100 initializes the output before querying, so when no frozen segment exists the end
		// date stays blank and the SA start date is used instead.
		if (!lfbsegOutData.refBSegEndDate().isSpaces()) {
			
			// Set when any end register reading of the last frozen segment has read type lookup id
			// "30" and its meter read carries the reader remark "A", both compared trimmed and
			// ignoring case.
			Bool isSkipRDFCase = Bool.FALSE;
			if(!lfbsegOutData.refBsegId().isSpaces()){
			BillSegment lastBillsegment = new BillSegment_Id(
					lfbsegOutData.refBsegId().getRightTrimmedStringValue()).getEntity();
			Set<BillSegmentRegisterRead> bSegRegRead = lastBillsegment.getRegisterReads().asSet();
			
			// The inner break leaves the remarks loop, and the check after it stops the
			// register-read loop at the first match.
			for (BillSegmentRegisterRead billSegmentRegisterRead : bSegRegRead) {
				if ("30".equalsIgnoreCase(billSegmentRegisterRead.getEndRegisterReadingId().getEntity()
						.getReadType().getLookupValue().fetchIdFieldValue().trim())) {
					MeterReadRemarks meterRemark = billSegmentRegisterRead.getEndRegisterReadingId().getEntity().getMeterRead()
							.getRemarks();
					for (MeterReadRemark meteRemk : meterRemark) {
						if ("A".equalsIgnoreCase(meteRemk.getId().getMeterReaderRemark().getId().getTrimmedValue())) {
							isSkipRDFCase = Bool.TRUE;
							break;
						}
					}
					if (isSkipRDFCase.isTrue()) {
						break;
					}
					
				}
			}
			}
			// Picks the base date. For a frozen segment running from S to E, the new period
			// normally starts one business day after E; when the flag is set it starts one
			// business day after S.
			if(isSkipRDFCase.isTrue()) {
			getBBLST().refStartDt().setValue(lfbsegOutData.refBSegStartDate());
			}
			else if(isSkipRDFCase.isFalse()) {
			
			getBBLST().refStartDt().setValue(lfbsegOutData.refBSegEndDate());
			}
			// Adds one business day to the chosen base date; the result is read from the date-work
			// record's end-date part.
			getZDTWK().initialize();
			if(isSkipRDFCase.isTrue()) {
			getZDTWK().refBeginDttm().setValue(lfbsegOutData.refBSegStartDate());
			}
			else if(isSkipRDFCase.isFalse()) {
			getZDTWK().refBeginDttm().setValue(lfbsegOutData.refBSegEndDate());
			}
			getZDTWK().refOptionFlg().setOptionAddBusinessDays();
			getZDTWK().refDays().setValue(1);
			ProgramCIPZDTWK.invoke(getStandardParameters(), getZDTWK());
			// Both BBSR1 and BUZZX get the same new start, so the read-collection call and the
			// later steps agree on the period.
			getBBSR1().refInputWrk().refConsumptionPeriod().refStartDt().setRaw(getZDTWK().refEndDttmSplit().refEndDt());
			getBUZZX().refInputOutputWrk().refConsumptionPeriod().refStartDt().setRaw(getZDTWK().refEndDttmSplit().refEndDt());
			// Records which frozen segment the new period follows.
			getBBSR1().refInputWrk().refPrevFrozenBsegId().setValue(lfbsegOutData.refBsegId());
		}
		else {
			// With no frozen segment, the SA start is looked up as of the process date-time, and
			// its date part becomes the period start in BBLST, BBSR1 and BUZZX.
			getSGetSASP().refSGetSASPInData().initialize();
			ProgramCMPBUSPX.SGetSASP.SGetSASPInData getSASPInData = getSGetSASP().refSGetSASPInData();
			getSASPInData.refSaId().setValue(getBUZZX().refInputWrk().refSaId());
			logger.info("$$ **** In perform_MA020_BUILD_READ_COLL getZSTAT()  " +getZSTAT());
			getSASPInData.refStopDttm().setRaw(getZSTAT().refProcessDttm());
			logger.info("$$ **** In perform_MA020_BUILD_READ_COLL getSASPInData  " +getSASPInData);
			perform_XQ110_GET_SASP_START_DTTM();
			
			// The redefined view of the start date-time is used to take its date part for the
			// three copies below.
			getWWrk().refSASPStartDttm().setValue(getSGetSASP().refSGetSASPOutData().refStartDttm());
			getBBLST().refStartDt().setValue(getWWrk().refSASPStartDttmR().refSASPStartDttmDT());
			getBBSR1().refInputWrk().refConsumptionPeriod().refStartDt().setValue(getWWrk().refSASPStartDttmR().refSASPStartDttmDT());
					  
			getBUZZX().refInputOutputWrk().refConsumptionPeriod().refStartDt().setValue(getWWrk().refSASPStartDttmR().refSASPStartDttmDT());
			// Cleared because there is no earlier frozen segment to pass on.
			getBBSR1().refInputWrk().refPrevFrozenBsegId().initialize();
		}
		// The routine's skip, reason and restart outputs are copied back so the caller sees them
		// on BUZZX.
		perform_XC010_CIPBBSR1();
		RecordCICBUZZXFragment.OutputWrk outputWrkOfBuzzx = getBUZZX().refOutputWrk();
		RecordCMCBBSR1Fragment.OutputWrk outputWrkOfBbbsr1 = getBBSR1().refOutputWrk();
		outputWrkOfBuzzx.refSkipSaSw().setValue(outputWrkOfBbbsr1.refSkipSaSw());
		outputWrkOfBuzzx.refSkipSaRsnFlg().setValue(outputWrkOfBbbsr1.refSkipSaRsnFlg());
		outputWrkOfBuzzx.refRestartGenSw().setValue(outputWrkOfBbbsr1.refRestartGenSw());
		
		// A skipped SA sets loop exit to Yes; either skip or restart then goes to the exit
		// section.
		if (outputWrkOfBuzzx.refSkipSaSw().isSwYes()) {
			FieldCICZYND8 exitIterationLoopFlg = outputWrkOfBuzzx.refExitIterationLoopFlg();
			exitIterationLoopFlg.setFlgYes();
		}
		if (outputWrkOfBuzzx.refSkipSaSw().isSwYes() || outputWrkOfBuzzx.refRestartGenSw().isSwYes()) {
			perform_ZZ999_EXIT_PROGRAM();
		}
		// When the routine reports more reads, loop exit is set to Yes.
		if (outputWrkOfBbbsr1.refWithMoreReadSw().isSwYes()) {
			FieldCICZYND8 exitIterationLoopFlg = outputWrkOfBuzzx.refExitIterationLoopFlg();
			exitIterationLoopFlg.setFlgYes();
		}
		logger.info("$$****IN END perform_MA020_BUILD_READ_COLL ****");
		return;
	}
	
	/**
	 * Fills the cancel driver input from three sources: the SA id from BBLST, the rate code from
	 * RRTST (filled in MA020), and the accounting date from BBLSG.
	 */
	protected void perform_MA030_DO_AUTO_CANCEL() {
		logger.info("$$**** IN START perform_MA030_DO_AUTO_CANCEL ****");
		getBCDRX().initialize();
		RecordCICBCDRXFragment.InputWrk inputWrk = getBCDRX().refInputWrk();
		StringField saIdOfBblst = getBBLST().refSaId();
		StringField saIdOfBcdrx = inputWrk.refSaId();
		saIdOfBcdrx.setValue(saIdOfBblst);
		StringField rsCdOfBcdrx = inputWrk.refRsCd();
		StringField rsCdOfRrtst = getRRTST().refRsCd();
		rsCdOfBcdrx.setValue(rsCdOfRrtst);
		StringField accountingDtOfBblsg = getBBLSG().refInputWrk().refAccountingDt();
		StringField accountingDtOfBcdrx = inputWrk.refAccountingDt();
		accountingDtOfBcdrx.setValue(accountingDtOfBblsg);
		perform_XC020_CIPBCDRX();
		logger.info("$$**** IN END perform_MA030_DO_AUTO_CANCEL ****");
		return;
	}
	
	protected void perform_MA040_SET_FINAL_PERIOD() {
		logger.info("$$**** IN START perform_MA040_SET_FINAL_PERIOD ****");
		// The two moves run in opposite directions between BUZZX and BBSFN, one before the
		// final-period call and one after it, so the BUZZX period used below reflects the call.
		RecordCICBBSFNFragment.InputOutputWrk.ConsumptionPeriod consumptionPeriodOfBbsfn = getBBSFN().refInputOutputWrk().refConsumptionPeriod();
		RecordCICBUZZXFragment.InputOutputWrk.ConsumptionPeriod consumptionPeriodOfBuzzx = getBUZZX().refInputOutputWrk().refConsumptionPeriod();
		consumptionPeriodOfBuzzx.moveCorresponding(RecordCICBUZZXFragment.InputOutputWrk.ConsumptionPeriod.class, consumptionPeriodOfBbsfn, null);
		perform_XC030_CIPBBSFN();
		getBBSFN().refInputOutputWrk().refConsumptionPeriod().moveCorresponding(RecordCICBBSFNFragment.InputOutputWrk.ConsumptionPeriod.class, getBUZZX().refInputOutputWrk().refConsumptionPeriod(), null);
		// Only the option, begin date and end date are set here; ZDTWK is not reinitialized, and
		// the day count is read back from its days field.
		RecordCICZDTWKFragment.OptionFlgStringField optionFlg = getZDTWK().refOptionFlg();
		optionFlg.setOptionDateDifference();
		RecordCICZDTWKFragment.BeginDttmSplit.BeginDt beginDt = getZDTWK().refBeginDttmSplit().refBeginDt();
		StringField startDt = consumptionPeriodOfBuzzx.refStartDt();
		beginDt.setRaw(startDt);
		RecordCICZDTWKFragment.EndDttmSplit.EndDt endDtOfZdtwk = getZDTWK().refEndDttmSplit().refEndDt();
		StringField endDtOfBuzzx = consumptionPeriodOfBuzzx.refEndDt();
		endDtOfZdtwk.setRaw(endDtOfBuzzx);
		
		ProgramCIPZDTWK.invoke(getStandardParameters(), getZDTWK());
		NumberField consumptionDays = getWWrk().refConsumptionDays();
		NumberField days = getZDTWK().refDays();
		consumptionDays.setValue(days);
		// The SA type is looked up by division and SA type code from the rate info output, with
		// must-exist set to Yes.
		getTSATI().initialize();
		RecordCICTSATIFragment.InputWrk inputWrk = getTSATI().refInputWrk();
		FieldCICZXST8 mustExistSw = inputWrk.refMustExistSw();
		mustExistSw.setMustExistYes();
		RecordCICRRSANFragment.OutputWrk outputWrkOfRrsan = getRRSAN().refOutputWrk();
		StringField cisDivisionOfRrsan = outputWrkOfRrsan.refCisDivision();
		StringField cisDivisionOfTsati = inputWrk.refCisDivision();
		cisDivisionOfTsati.setValue(cisDivisionOfRrsan);
		StringField saTypeCdOfRrsan = outputWrkOfRrsan.refSaTypeCd();
		StringField saTypeCdOfTsati = inputWrk.refSaTypeCd();
		saTypeCdOfTsati.setValue(saTypeCdOfRrsan);
		ProgramCIPTSATI.invoke(getStandardParameters(), getTSATI());
		NumberField billingMinDays = getTSATI().refOutputWrk().refBillingMinDays();
		YesNoStringField billingOptSw = getBBLSG().refInputWrk().refBillingOptSw();
		YesNoStringField closingBsegSw = getBBLST().refClosingBsegSw();
		//see if too short
		logger.info(" In perform_MA040_SET_FINAL_PERIOD billingMinDays " + billingMinDays);
		// Logs the same condition that the test below evaluates.
		logger.info(billingMinDays.greaterThan(consumptionDays) && billingMinDays.greaterThan(0) && closingBsegSw.isSwNo());
		// Skips the SA only when all three hold: a positive minimum, a period shorter than it, and
		// a non-closing segment. For example, minimum 25 and 20 consumption days skips; minimum 0
		// never skips; a closing segment is never skipped here.
		if (billingMinDays.greaterThan(consumptionDays) && billingMinDays.greaterThan(0) && closingBsegSw.isSwNo()) {
			// The skip reason marks the period as too short, and loop exit is set to Yes before
			// the exit section.
			RecordCICBUZZXFragment.OutputWrk outputWrkOfBuzzx = getBUZZX().refOutputWrk();
			FieldCICBSKR8 skipSaRsnFlg = outputWrkOfBuzzx.refSkipSaRsnFlg();
			YesNoStringField skipSaSw = outputWrkOfBuzzx.refSkipSaSw();
			skipSaSw.setSwYes();
			skipSaRsnFlg.setSkipSaRsnBsegPerTooShort();
			FieldCICZYND8 exitIterationLoopFlg = outputWrkOfBuzzx.refExitIterationLoopFlg();
			exitIterationLoopFlg.setFlgYes();
			logger.info("$$**** In perform_MA040_SET_FINAL_PERIOD going to perform perform_ZZ999_EXIT_PROGRAM****");
			perform_ZZ999_EXIT_PROGRAM();
		}
		logger.info("$$**** IN END perform_MA040_SET_FINAL_PERIOD ****");
		return;
	}
	
	/**
	 * Moves the period from MA040 between BUZZX and BBSI1, and passes the caller's retain-item
	 * switch, before building the item collection.
	 */
	protected void perform_MA050_BUILD_ITEM_COLL() {

		logger.info("$$**** IN START perform_MA050_BUILD_ITEM_COLL ****");
		RecordCICBBSI1Fragment.InputWrk inputWrk = getBBSI1().refInputWrk();
		RecordCICBBSI1Fragment.InputWrk.ConsumptionPeriod consumptionPeriodOfBbsi1 = inputWrk.refConsumptionPeriod();
		RecordCICBUZZXFragment.InputOutputWrk.ConsumptionPeriod consumptionPeriodOfBuzzx = getBUZZX().refInputOutputWrk().refConsumptionPeriod();
		consumptionPeriodOfBuzzx.moveCorresponding(RecordCICBUZZXFragment.InputOutputWrk.ConsumptionPeriod.class, consumptionPeriodOfBbsi1, null);
		YesNoStringField retainItemCollSwOfBbsi1 = inputWrk.refRetainItemCollSw();
		YesNoStringField retainItemCollSwOfBuzzx = getBUZZX().refInputWrk().refRetainItemCollSw();
		retainItemCollSwOfBbsi1.setValue(retainItemCollSwOfBuzzx);
		perform_XC040_CIPBBSI1();
		logger.info("$$**** IN END perform_MA050_BUILD_ITEM_COLL ****");
		return;
	}
	
	/**
	 * Runs the rate info routine on the RRSAN record that MA010 filled.
	 */
	protected void perform_XC000_CIPRRSAN() {
		logger.info("$$**** IN START perform_XC000_CIPRRSAN ****");
		ProgramCIPRRSAN.invoke(getStandardParameters(), getRRSAN());
		logger.info("$$**** IN END perform_XC000_CIPRRSAN ****");
		return;
	}
	
	/**
	 * Besides BBSR1, the read-collection routine receives the segment, register-read, rate
	 * schedule and frequency records.
	 */
	protected void perform_XC010_CIPBBSR1() {
		logger.info("$$**** IN START perform_XC010_CIPBBSR1 ****");
		ProgramCMPBBSR1.invoke(getStandardParameters(), getBBSR1(), getBBLST(), getBSRDC(), getRRTST(), getTFRQT());
		logger.info("$$**** IN END perform_XC010_CIPBBSR1 ****");
		return;
	}
	
	/**
	 * Runs the cancel driver with the BCDRX input and the current segment and register-read
	 * records.
	 */
	protected void perform_XC020_CIPBCDRX() {
		logger.info("$$**** IN START perform_XC020_CIPBCDRX ****");
		ProgramCIPBCDRX.invoke(getStandardParameters(), getBCDRX(), getBBLST(), getBSRDC());
		logger.info("$$**** IN END perform_XC020_CIPBCDRX ****");
		return;
	}
	
	/**
	 * The final-period routine works on BBSFN with the current segment and register-read records.
	 */
	protected void perform_XC030_CIPBBSFN() {
		logger.info("$$**** IN  START perform_XC030_CIPBBSFN ****");
		ProgramCIPBBSFN.invoke(getStandardParameters(), getBBSFN(), getBBLST(), getBSRDC());
		logger.info("$$**** IN  END perform_XC030_CIPBBSFN ****");
		return;
	}
	
	/**
	 * The item-collection routine works on BBSI1 with the current segment and item records.
	 */
	protected void perform_XC040_CIPBBSI1() {
		logger.info("$$**** IN  START perform_XC040_CIPBBSI1 ****");
		ProgramCIPBBSI1.invoke(getStandardParameters(), getBBSI1(), getBBLST(), getBSITC());
		logger.info("$$**** IN  END perform_XC040_CIPBBSI1 ****");
		return;
	}
	
	protected void perform_XC050_GET_INSTALL_OPTIONS() {
		logger.info("$$**** IN  START perform_XC050_GET_INSTALL_OPTIONS ****");
		ProgramCIPTINSR.invoke(getStandardParameters(), getTINSR(), getTINST());
		logger.info("$$**** IN  END perform_XC050_GET_INSTALL_OPTIONS ****");
	}
	
	protected void perform_XC070_GET_FC_OPTION() {
		logger.info("$$**** IN  START perform_XC070_GET_FC_OPTION ****");
		ProgramCIPTFCON.invoke(getStandardParameters(), getTFCON());
		logger.info("$$**** IN  END perform_XC070_GET_FC_OPTION ****");
	}
	
	/**
	 * Converts ZNUMN's input string; the caller reads the number from its output work area.
	 */
	protected void perform_XC800_CONVERT_STRING_TO_NUMBER() {
		logger.info("$$**** IN  START perform_XC800_CONVERT_STRING_TO_NUMBER ****");
		ProgramCIPZNUMN.invoke(getStandardParameters(), getZNUMN());
		logger.info("$$**** IN  END perform_XC800_CONVERT_STRING_TO_NUMBER ****");
	}
	
	/**
	 * Clears the output first, then runs the select named by SBstyp. Any return code other than
	 * OK, including no row found, goes to the SQL error section with section text "XQ000 SELECT".
	 */
	protected void perform_XQ000_RETRIEVE_ALGORITHM() {

		logger.info("$$**** IN  START perform_XQ000_RETRIEVE_ALGORITHM ****");
		ProgramCMPBUSPX.SBstyp.SBstypOutData sBstypOutData = getSBstyp().refSBstypOutData();
		sBstypOutData.initialize();
		RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
		sqlAction.setActionSelect();
		StringField sqlNameOfSBstyp = getSBstyp().refSqlName();
		StringField sqlNameOfZsqln = sqlInfo.refSqlName();
		sqlNameOfZsqln.setValue(sqlNameOfSBstyp);
		perform_ZS000_EXEC_SQL();
		logger.info("$$**** IN  perform_XQ000_RETRIEVE_ALGORITHM after performing perform_ZS000_EXEC_SQL ****");
		RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
		
		if (!sqlRtncd.isRtncdOk()) {
			StringField errSection = getZSQLN().refMsgInfo().refErrSection();
			errSection.setValue("XQ000 SELECT");
			perform_ZZ000_SQL_ERROR();
		}
		logger.info("$$**** IN END perform_XQ000_RETRIEVE_ALGORITHM  ****");
		return;
	}
	
	/**
	 * Accepts OK and end-of-data. End-of-data means no frozen segment; the cleared output then has
	 * a blank end date, which MA020 checks.
	 */
	protected void perform_XQ100_GET_LAST_FROZEN_BSEG() {
		logger.info("$$**** IN START perform_XQ100_GET_LAST_FROZEN_BSEG  ****");
		ProgramCMPBUSPX.SLfbseg.SLfbsegOutData sLfbsegOutData = getSLfbseg().refSLbsegOutData();
		sLfbsegOutData.initialize();
		RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
		sqlAction.setActionSelect();
		StringField sqlNameOfSLfbseg = getSLfbseg().refSqlName();
		StringField sqlNameOfZsqln = sqlInfo.refSqlName();
		sqlNameOfZsqln.setValue(sqlNameOfSLfbseg);
		perform_ZS000_EXEC_SQL();
		logger.info("$$**** IN END perform_XQ100_GET_LAST_FROZEN_BSEG after performing perform_ZS000_EXEC_SQL ****");
		RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
		
		if (!sqlRtncd.isRtncdOk() && !sqlRtncd.isRtncdEnd()) {
			StringField errSection = getZSQLN().refMsgInfo().refErrSection();
			errSection.setValue("XQ100 SELECT");
			perform_ZZ000_SQL_ERROR();
		}
		logger.info("$$**** IN END perform_XQ100_GET_LAST_FROZEN_BSEG  ****");
		return;
	}
	
	/**
	 * Also accepts end-of-data. The output was cleared beforehand, so MA020 then copies the
	 * initialized start date-time rather than a found one.
	 */
	protected void perform_XQ110_GET_SASP_START_DTTM() {
		logger.info("$$**** IN START perform_XQ110_GET_SASP_START_DTTM****");
		ProgramCMPBUSPX.SGetSASP.SGetSASPOutData sGetSASPOutData = getSGetSASP().refSGetSASPOutData();
		sGetSASPOutData.initialize();
		RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
		sqlAction.setActionSelect();
		StringField sqlNameOfSGetSASP = getSGetSASP().refSqlName();
		StringField sqlNameOfZsqln = sqlInfo.refSqlName();
		sqlNameOfZsqln.setValue(sqlNameOfSGetSASP);
		perform_ZS000_EXEC_SQL();
		logger.info("$$**** IN  perform_XQ110_GET_SASP_START_DTTM after performing perform_ZS000_EXEC_SQL****");
		RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
		logger.info("$$**** IN  perform_XQ110_GET_SASP_START_DTTM after performing perform_ZS000_EXEC_SQL sqlRtncd ****" +sqlRtncd);
		if (!sqlRtncd.isRtncdOk() && !sqlRtncd.isRtncdEnd()) {
			StringField errSection = getZSQLN().refMsgInfo().refErrSection();
			errSection.setValue("XQ110 SELECT");
			perform_ZZ000_SQL_ERROR();
		}
		logger.info("$$**** IN END perform_XQ110_GET_SASP_START_DTTM*****");
		return;
	}
}
