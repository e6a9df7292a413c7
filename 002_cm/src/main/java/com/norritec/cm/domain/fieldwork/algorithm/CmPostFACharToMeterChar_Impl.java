/*
 * On field activity completion, copies the activity's characteristic values onto the
 * characteristics of a meter, and its meter voltage value onto the service point. invoke makes
 * three passes in a fixed order. The first pass reads each FA characteristic into a per-type field
 * and finds the meter, from a METERID characteristic or else from the service point's meter
 * history. The second overwrites matching existing meter and service point characteristics and
 * raises a per-type flag for each. The third walks the FA characteristics again and creates a new
 * row for every type whose flag is still false.
 */
package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.fieldwork.common.CmFieldWorkConstants;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

/**
 * Posts the Field Activity's characteristics to the characteristics of its Meter
 * (and the meter voltage to the Service Point), updating existing ones and adding missing ones.
 * Note: This algorithm is attached to the FA Completion Algorithm Spot
 */
public class CmPostFACharToMeterChar_Impl extends CmPostFACharToMeterChar_Gen implements FieldActivityTypeFaCompletionAlgorithmSpot {
	private final static Logger logger = LoggerFactory.getLogger(CmPostFACharToMeterChar_Impl.class);

	/**
	 * The activity being completed. invoke dereferences it straight away, so setFieldActivity must
	 * be called first.
	 */
	FieldActivity fActivity=null;
	FieldActivityCharacteristic fActivityCharacteristic=null;
	Date endDate=null;
	ServicePoint_Id sPoint_Id = null;
	String faType=null;
	String charType=null;
	/**
	 * Each value field holds the trimmed value of one FA characteristic type, set in the first
	 * pass. A field stays null when the FA has no characteristic of that type, and a null value
	 * makes the update helpers keep the meter's existing value.
	 */
	String dialCtrRatio = null;
	String dialPtrRatio = null;
	/**
	 * Some fields take the FA's predefined value (getCharacteristicValue) and others its adhoc
	 * value. The second pass must pass the matching CHARTYPE constant so that the same kind of
	 * value is written back.
	 */
	String emvcCharType = null;
	String intrCtrRatioChar = null;
	String lctCharVal = null;
	String lptCharVal = null;
	String mctCharVal = null;
	String mptCharVal = null;
	String msb2CharVal = null;
	String msbs1CharVal = null;
	String msbs2CharVal = null;
	String msbt1CharVal = null;
	String msbt2CharVal = null;
	String mseal1CharVal = null;
	String mseal2CharVal = null;
	String mseb1CharVal = null;
	String msestCharVal = null;
	String msest2CharVal = null;
	String mset1CharVal = null;
	String mset2CharVal = null;
	String revPulsCharVal = null;
	String sumCtrCharVal = null;
	/**
	 * Set only when the FA carries a METERID characteristic. When it stays false, the meter is
	 * looked up from the service point's meter history instead.
	 */
	Boolean meterIdFound = false;
	/**
	 * The meter whose characteristics are updated or created in the second and third passes. It
	 * comes either from the METERID characteristic or from the history query.
	 */
	Meter_Id meter_Id = null;
	String mtrCharType = null;
	String spCharType = null;
	String mtrCharType2 = null;
	String mtrVoltVal = null;

	/**
	 * A flag turns true in the second pass when the meter already has a characteristic of that
	 * type. The third pass creates a new row only for types whose flag is still false. invoke sets
	 * these flags but never clears them, so their state carries over if the same instance runs
	 * invoke again.
	 */
	Boolean dialCtrRatioFlag = false;
	Boolean dialPtrRatioFlag = false;
	Boolean emvcCharTypeFlag = false;
	Boolean intrCtrRatioCharFlag = false;
	Boolean lctCharValFlag = false;
	Boolean lptCharValFlag = false;
	Boolean mctCharValFlag = false;
	Boolean mptCharValFlag = false;
	Boolean msb2CharValFlag = false;
	Boolean msbs1CharValFlag = false;
	Boolean msbs2CharValFlag = false;
	Boolean msbt1CharValFlag = false;
	Boolean msbt2CharValFlag = false;
	Boolean mseal1CharValFlag = false;
	Boolean mseal2CharValFlag = false;
	Boolean mseb1CharValFlag = false;
	Boolean msestCharValFlag = false;
	Boolean msest2CharValFlag = false;
	Boolean mset1CharValFlag = false;
	Boolean mset2CharValFlag = false;
	Boolean revPulsCharValFlag = false;
	Boolean sumCtrCharValFlag = false;
	/**
	 * Plays the same role as the meter flags, but for the service point's meter voltage
	 * characteristic.
	 */
	Boolean mtrVoltCharValFlag = false;

	MeterCharacteristic_Id mtrCharTypeId = null;

	/**
	 * Receives the field activity from the FA completion spot before invoke runs.
	 */
	public void setFieldActivity(FieldActivity value) {
		this.fActivity = value;
	}

	/**
	 * The passes must run in this order. Values collected in pass one feed the updates in pass
	 * two, and the flags set in pass two decide what pass three creates.
	 */
	public void invoke() {

		// Logic to fetch all the Meter characteristics from the FA
		Set<FieldActivityCharacteristic> faChar = fActivity.getCharacteristics().asSet();
		// First pass. When the FA has more than one row of the same type, the row iterated last
		// wins, because each match overwrites the field.
		for(Iterator<FieldActivityCharacteristic> faItr = faChar.iterator(); faItr.hasNext();)
		{
			fActivityCharacteristic = faItr.next();

			// Recomputed on every iteration, but the value is the same for the whole activity.
			faType = fActivity.getFieldActivityType().getId().getIdValue().trim();
			charType = fActivityCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim();

			// Each branch compares against a trimmed constant. For example, a DIALCTR row whose
			// value is " 2 " stores "2" in dialCtrRatio.
			if(charType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_DIALCTR.toString().trim())){
				// The value is read from the characteristic entity loaded through its id, not from
				// the iterated row itself.
				dialCtrRatio = fActivityCharacteristic.getId().getEntity().getCharacteristicValue().toString().trim();
			}
			else if(charType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_DIALPTR.toString().trim())){
				dialPtrRatio = fActivityCharacteristic.getId().getEntity().getCharacteristicValue().toString().trim();
			}
			else if(charType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_EMVC.toString().trim())){
				// EMVC is read as an adhoc value. The second pass writes it back with
				// CHARTYPE_ADHOC to match.
				emvcCharType = fActivityCharacteristic.getId().getEntity().getAdhocCharacteristicValue().toString().trim();
			}
			else if(charType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_INTRCTR.toString().trim())){
				intrCtrRatioChar = fActivityCharacteristic.getId().getEntity().getCharacteristicValue().toString().trim();
			}
			else if(charType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_LCT.toString().trim())){
				lctCharVal = fActivityCharacteristic.getId().getEntity().getCharacteristicValue().toString().trim();
			}
			else if(charType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_LPT.toString().trim())){
				lptCharVal = fActivityCharacteristic.getId().getEntity().getCharacteristicValue().toString().trim();
			}
			else if(charType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MCT.toString().trim())){
				mctCharVal = fActivityCharacteristic.getId().getEntity().getAdhocCharacteristicValue().toString().trim();
			}
			else if(charType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MPT.toString().trim())){
				mptCharVal = fActivityCharacteristic.getId().getEntity().getAdhocCharacteristicValue().toString().trim();
			}
			else if(charType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSB2.toString().trim())){
				msb2CharVal = fActivityCharacteristic.getId().getEntity().getAdhocCharacteristicValue().toString().trim();
			}
			else if(charType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSBS1.toString().trim())){
				msbs1CharVal = fActivityCharacteristic.getId().getEntity().getAdhocCharacteristicValue().toString().trim();
			}
			else if(charType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSBS2.toString().trim())){
				msbs2CharVal = fActivityCharacteristic.getId().getEntity().getAdhocCharacteristicValue().toString().trim();
			}
			else if(charType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSBT1.toString().trim())){
				msbt1CharVal = fActivityCharacteristic.getId().getEntity().getAdhocCharacteristicValue().toString().trim();
			}
			else if(charType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSBT2.toString().trim())){
				msbt2CharVal = fActivityCharacteristic.getId().getEntity().getAdhocCharacteristicValue().toString().trim();
			}
			else if(charType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSEAL1.toString().trim())){
				mseal1CharVal = fActivityCharacteristic.getId().getEntity().getAdhocCharacteristicValue().toString().trim();
			}
			else if(charType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSEAL2.toString().trim())){
				mseal2CharVal = fActivityCharacteristic.getId().getEntity().getAdhocCharacteristicValue().toString().trim();
			}
			else if(charType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSEB1.toString().trim())){
				mseb1CharVal = fActivityCharacteristic.getId().getEntity().getAdhocCharacteristicValue().toString().trim();
			}
			else if(charType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSEST.toString().trim())){
				msestCharVal = fActivityCharacteristic.getId().getEntity().getAdhocCharacteristicValue().toString().trim();
			}
			else if(charType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSEST2.toString().trim())){
				msest2CharVal = fActivityCharacteristic.getId().getEntity().getAdhocCharacteristicValue().toString().trim();
			}
			else if(charType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSET1.toString().trim())){
				mset1CharVal = fActivityCharacteristic.getId().getEntity().getAdhocCharacteristicValue().toString().trim();
			}
			else if(charType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSET2.toString().trim())){
				mset2CharVal = fActivityCharacteristic.getId().getEntity().getAdhocCharacteristicValue().toString().trim();
			}
			else if(charType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_REVPULS.toString().trim())){
				revPulsCharVal = fActivityCharacteristic.getId().getEntity().getAdhocCharacteristicValue().toString().trim();
				System.out.println();
			}
			else if(charType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_SUMCTR.toString().trim())){
				// SUMCTR is the last predefined-value type for the meter. MTRVOLT below is also
				// predefined, but it goes to the service point.
				sumCtrCharVal = fActivityCharacteristic.getId().getEntity().getCharacteristicValue().toString().trim();
			}
			else if(charType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MTRVOLT.toString().trim())){
				mtrVoltVal = fActivityCharacteristic.getId().getEntity().getCharacteristicValue().toString().trim();
			}
			else if(charType.equals("METERID"))
			{
				// The type is matched against the literal METERID, not a constant. When a match is
				// found, the history lookup below is skipped.
				meterIdFound=true;
				// The meter id is taken from the first foreign key value of the characteristic,
				// not from its characteristic value.
				meter_Id = new Meter_Id(fActivityCharacteristic.getCharacteristicValueForeignKey1().toString().trim());
			}
		}

		// Fallback when the FA names no meter: use the meter installed at the FA's service point.
		if(!meterIdFound)
		{
			// A history row with a null removal date/time is a meter that has not been removed
			// from the service point.
			String SP_MTR_HIST_QUERY = " from ServicePointMeterHistory spHist where spHist.servicePoint=:spId "
			    + "and   spHist.removalDateTime is null";
			Query<ServicePointMeterHistory> query = createQuery(SP_MTR_HIST_QUERY);
			query.bindId("spId", (StringId)fActivity.getDTO().getServicePointId());

			// If several rows are open, only firstRow is used. If none are open, the
			// meter-not-found message is passed to addError.
			if(query.list().size() > 0){
				ServicePointMeterHistory spHist = query.firstRow();
				meter_Id = spHist.getMeterConfiguration().getMeter().getId();
			} else {
				addError(MessageRepository.meterNotFound());
			}
		}


		// Logic to fetch all the SP characteristics from the SP Table
		sPoint_Id = fActivity.getDTO().getServicePointId();
		// Second pass, service point part. It reads the service point's current characteristics to
		// find an existing meter voltage row.
		Set<ServicePointCharacteristic> spCharSet = sPoint_Id.getEntity().getCharacteristics().asSet();
		for(Iterator<ServicePointCharacteristic> spCharItr = spCharSet.iterator(); spCharItr.hasNext();){

			ServicePointCharacteristic spChar = spCharItr.next();
			spCharType = spChar.getId().getCharacteristicTypeId().getIdValue().trim();

			// The loop breaks on the first match, so at most one service point characteristic row
			// is updated, even if several rows of that type exist.
			if(spCharType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MTRVOLT.toString().trim())){
				mtrVoltCharValFlag = true;
				// If the FA carried no MTRVOLT, mtrVoltVal is null and the existing value is kept,
				// but the flag is still set, so no new row is created.
				updateSPCharacteristicValue(spChar.getId(), mtrVoltVal);
				break;
			}
		}

		// Logic to update characteristics for the Meter
		Set<MeterCharacteristic> meterCharSet = meter_Id.getEntity().getCharacteristics().asSet();
		// Second pass, meter part. Unlike the service point loop, this one does not break. Every
		// meter characteristic row of a matching type is updated with the same value, and each
		// sets its flag.
		for(Iterator<MeterCharacteristic> mtrCharItr = meterCharSet.iterator(); mtrCharItr.hasNext();){

			MeterCharacteristic meterCharacteristic = mtrCharItr.next();
			// The type id is trimmed to match the trimmed constants used in the first pass.
			mtrCharType = meterCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim();

			if(mtrCharType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_DIALCTR.toString().trim())){
				dialCtrRatioFlag = true;
				// For example, if the meter has a DIALCTR row and the FA gave "2", that row's
				// predefined value becomes "2" and dialCtrRatioFlag is set. If the FA gave none,
				// dialCtrRatio is null and the row is left unchanged.
				updateMeterCharacteristicValue(meterCharacteristic.getId(), dialCtrRatio, CmFieldWorkConstants.CHARTYPE_PREDEFINED.toString());
				continue;
			}
			else if(mtrCharType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_DIALPTR.toString().trim())){
				dialPtrRatioFlag = true;
				updateMeterCharacteristicValue(meterCharacteristic.getId(), dialPtrRatio, CmFieldWorkConstants.CHARTYPE_PREDEFINED.toString());
				continue;
			}
			else if(mtrCharType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_EMVC.toString().trim())){
				emvcCharTypeFlag = true;
				updateMeterCharacteristicValue(meterCharacteristic.getId(), emvcCharType, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			else if(mtrCharType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_INTRCTR.toString().trim())){
				intrCtrRatioCharFlag = true;
				updateMeterCharacteristicValue(meterCharacteristic.getId(), intrCtrRatioChar, CmFieldWorkConstants.CHARTYPE_PREDEFINED.toString());
				continue;
			}
			else if(mtrCharType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_LCT.toString().trim())){
				lctCharValFlag = true;
				updateMeterCharacteristicValue(meterCharacteristic.getId(), lctCharVal, CmFieldWorkConstants.CHARTYPE_PREDEFINED.toString());
				continue;
			}
			else if(mtrCharType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_LPT.toString().trim())){
				lptCharValFlag = true;
				updateMeterCharacteristicValue(meterCharacteristic.getId(), lptCharVal, CmFieldWorkConstants.CHARTYPE_PREDEFINED.toString());
				continue;
			}
			else if(mtrCharType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MCT.toString().trim())){
				mctCharValFlag = true;
				updateMeterCharacteristicValue(meterCharacteristic.getId(), mctCharVal, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			else if(mtrCharType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MPT.toString().trim())){
				mptCharValFlag = true;
				updateMeterCharacteristicValue(meterCharacteristic.getId(), mptCharVal, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			else if(mtrCharType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSB2.toString().trim())){
				msb2CharValFlag = true;
				updateMeterCharacteristicValue(meterCharacteristic.getId(), msb2CharVal, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			else if(mtrCharType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSBS1.toString().trim())){
				msbs1CharValFlag = true;
				updateMeterCharacteristicValue(meterCharacteristic.getId(), msbs1CharVal, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			else if(mtrCharType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSBS2.toString().trim())){
				msbs2CharValFlag = true;
				updateMeterCharacteristicValue(meterCharacteristic.getId(), msbs2CharVal, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			else if(mtrCharType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSBT1.toString().trim())){
				msbt1CharValFlag = true;
				updateMeterCharacteristicValue(meterCharacteristic.getId(), msbt1CharVal, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			else if(mtrCharType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSBT2.toString().trim())){
				msbt2CharValFlag = true;
				updateMeterCharacteristicValue(meterCharacteristic.getId(), msbt2CharVal, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			else if(mtrCharType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSEAL1.toString().trim())){
				mseal1CharValFlag = true;
				updateMeterCharacteristicValue(meterCharacteristic.getId(), mseal1CharVal, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			else if(mtrCharType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSEAL2.toString().trim())){
				mseal2CharValFlag = true;
				updateMeterCharacteristicValue(meterCharacteristic.getId(), mseal2CharVal, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			else if(mtrCharType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSEB1.toString().trim())){
				mseb1CharValFlag = true;
				updateMeterCharacteristicValue(meterCharacteristic.getId(), mseb1CharVal, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			else if(mtrCharType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSEST.toString().trim())){
				msestCharValFlag = true;
				updateMeterCharacteristicValue(meterCharacteristic.getId(), msestCharVal, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			else if(mtrCharType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSEST2.toString().trim())){
				msest2CharValFlag = true;
				updateMeterCharacteristicValue(meterCharacteristic.getId(), msest2CharVal, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			else if(mtrCharType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSET1.toString().trim())){
				mset1CharValFlag = true;
				updateMeterCharacteristicValue(meterCharacteristic.getId(), mset1CharVal, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			else if(mtrCharType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSET2.toString().trim())){
				mset2CharValFlag = true;
				updateMeterCharacteristicValue(meterCharacteristic.getId(), mset2CharVal, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			else if(mtrCharType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_REVPULS.toString().trim())){
				revPulsCharValFlag = true;
				updateMeterCharacteristicValue(meterCharacteristic.getId(), revPulsCharVal, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			else if(mtrCharType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_SUMCTR.toString().trim())){
				sumCtrCharValFlag = true;
				// The final branch needs no continue because it is the last test in the chain.
				updateMeterCharacteristicValue(meterCharacteristic.getId(), sumCtrCharVal, CmFieldWorkConstants.CHARTYPE_PREDEFINED.toString());
			}
		}

		// Logic to check whether exists same instances of the FA Char if not then we insert the new one
		Set<FieldActivityCharacteristic> faChars = fActivity.getCharacteristics().asSet();
		// Third pass: create characteristics that are on the FA but not on the meter or service
		// point.
		logger.info("size of the set is+++"+faChars.size());

		// For example, if the FA has an MCT row but the meter has none, mctCharValFlag is still
		// false, so a new adhoc MCT meter characteristic is created. Types with no matching
		// branch, such as METERID, are skipped.
		for(Iterator<FieldActivityCharacteristic> faIterator = faChars.iterator(); faIterator.hasNext();){
			FieldActivityCharacteristic fActivityCharacteristics = faIterator.next();

			// The type id is trimmed the same way as in the earlier passes, so the comparisons
			// line up.
			String charateristcType = fActivityCharacteristics.getId().getCharacteristicTypeId().getIdValue().trim();

			// To add the new Characteristic for dialCtrRatioType
			if(charateristcType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_DIALCTR.toString().trim()) && !dialCtrRatioFlag){
				setNewMeterCharacteristic(meter_Id.getEntity(),fActivityCharacteristics, CmFieldWorkConstants.CHARTYPE_PREDEFINED.toString());
				continue;
			}
			if(charateristcType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_DIALPTR.toString().trim()) && !dialPtrRatioFlag){
				setNewMeterCharacteristic(meter_Id.getEntity(),fActivityCharacteristics, CmFieldWorkConstants.CHARTYPE_PREDEFINED.toString());
				continue;
			}
			if(charateristcType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_EMVC.toString().trim()) && !emvcCharTypeFlag){
				setNewMeterCharacteristic(meter_Id.getEntity(),fActivityCharacteristics, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			if(charateristcType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_INTRCTR.toString().trim()) && !intrCtrRatioCharFlag){
				setNewMeterCharacteristic(meter_Id.getEntity(),fActivityCharacteristics, CmFieldWorkConstants.CHARTYPE_PREDEFINED.toString());
				continue;
			}
			if(charateristcType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_LCT.toString().trim()) && !lctCharValFlag){
				setNewMeterCharacteristic(meter_Id.getEntity(),fActivityCharacteristics, CmFieldWorkConstants.CHARTYPE_PREDEFINED.toString());
				continue;
			}
			if(charateristcType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_LPT.toString().trim()) && !lptCharValFlag){
				setNewMeterCharacteristic(meter_Id.getEntity(),fActivityCharacteristics, CmFieldWorkConstants.CHARTYPE_PREDEFINED.toString());
				continue;
			}
			if(charateristcType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MCT.toString().trim()) && !mctCharValFlag){
				setNewMeterCharacteristic(meter_Id.getEntity(),fActivityCharacteristics, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			if(charateristcType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MPT.toString().trim()) && !mptCharValFlag){
				setNewMeterCharacteristic(meter_Id.getEntity(),fActivityCharacteristics, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			if(charateristcType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSB2.toString().trim()) && !msb2CharValFlag){
				setNewMeterCharacteristic(meter_Id.getEntity(),fActivityCharacteristics, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			if(charateristcType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSBS1.toString().trim()) && !msbs1CharValFlag){
				setNewMeterCharacteristic(meter_Id.getEntity(),fActivityCharacteristics, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			if(charateristcType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSBS2.toString().trim()) && !msbs2CharValFlag){
				setNewMeterCharacteristic(meter_Id.getEntity(),fActivityCharacteristics, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			if(charateristcType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSBT1.toString().trim()) && !msbt1CharValFlag){
				setNewMeterCharacteristic(meter_Id.getEntity(),fActivityCharacteristics, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			if(charateristcType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSBT2.toString().trim()) && !msbt2CharValFlag){
				setNewMeterCharacteristic(meter_Id.getEntity(),fActivityCharacteristics, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			if(charateristcType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSEAL1.toString().trim()) && !mseal1CharValFlag){
				setNewMeterCharacteristic(meter_Id.getEntity(),fActivityCharacteristics, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			if(charateristcType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSEAL2.toString().trim()) && !mseal2CharValFlag){
				setNewMeterCharacteristic(meter_Id.getEntity(),fActivityCharacteristics, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			if(charateristcType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSEB1.toString().trim()) && !mseb1CharValFlag){
				setNewMeterCharacteristic(meter_Id.getEntity(),fActivityCharacteristics, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			if(charateristcType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSEST.toString().trim()) && !msestCharValFlag){
				setNewMeterCharacteristic(meter_Id.getEntity(),fActivityCharacteristics, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			if(charateristcType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSEST2.toString().trim()) && !msest2CharValFlag){
				setNewMeterCharacteristic(meter_Id.getEntity(),fActivityCharacteristics, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			if(charateristcType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSET1.toString().trim()) && !mset1CharValFlag){
				setNewMeterCharacteristic(meter_Id.getEntity(),fActivityCharacteristics, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			if(charateristcType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MSET2.toString().trim()) && !mset2CharValFlag){
				setNewMeterCharacteristic(meter_Id.getEntity(),fActivityCharacteristics, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			if(charateristcType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_REVPULS.toString().trim()) && !revPulsCharValFlag){
				setNewMeterCharacteristic(meter_Id.getEntity(),fActivityCharacteristics, CmFieldWorkConstants.CHARTYPE_ADHOC.toString());
				continue;
			}
			if(charateristcType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_SUMCTR.toString().trim()) && !sumCtrCharValFlag){
				setNewMeterCharacteristic(meter_Id.getEntity(),fActivityCharacteristics, CmFieldWorkConstants.CHARTYPE_PREDEFINED.toString());
				continue;
			}
			// MTRVOLT is created on the service point, not the meter, and only when no service
			// point row of that type was found in the second pass.
			if(charateristcType.equals(CmFieldWorkConstants.FIELD_CHARTYPE_MTRVOLT.toString().trim()) && !mtrVoltCharValFlag){
				setNewSPCharacteristic(sPoint_Id.getEntity(),fActivityCharacteristics);
			}
		}
	}

	/**
	 * Builds a new meter characteristic keyed by meter id, characteristic type and today's system
	 * date. It copies the value directly from the FA row, so the new value is not trimmed.
	 */
	private void setNewMeterCharacteristic(Meter meter,FieldActivityCharacteristic faChar,String charType){

		logger.info("Characteristic Type"+faChar.fetchIdCharacteristicType());

		MeterCharacteristic_DTO mtrChar_Dto = new MeterCharacteristic_DTO();
		// The effective date is the current system date, so the new row takes effect from the
		// completion day.
		MeterCharacteristic_Id mtrCharId = new MeterCharacteristic_Id(meter.getId(),faChar.fetchIdCharacteristicType().getId(),getSystemDateTime().getDate());
		mtrChar_Dto.setId(mtrCharId);

		// charType decides which value column is copied. A value other than CHARTYPE_ADHOC or
		// CHARTYPE_PREDEFINED copies neither column.
		if(charType.equals(CmFieldWorkConstants.CHARTYPE_ADHOC.toString())){
			mtrChar_Dto.setAdhocCharacteristicValue(faChar.getAdhocCharacteristicValue());
		}
		else if(charType.equals(CmFieldWorkConstants.CHARTYPE_PREDEFINED.toString())){
			mtrChar_Dto.setCharacteristicValue(faChar.getCharacteristicValue());
		}
		// A failure to create the row is printed and rethrown, so the FA completion does not carry
		// on without that characteristic.
		try{
			mtrChar_Dto.newEntity();
		}
		catch(Exception e){
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Creates a service point characteristic keyed by service point id, characteristic type and
	 * today's date. It always copies the predefined value, so meter voltage is handled as a
	 * predefined type.
	 */
	private void setNewSPCharacteristic(ServicePoint sp,FieldActivityCharacteristic faChar){
		logger.info("Characteristic Type"+faChar.fetchIdCharacteristicType());
		ServicePointCharacteristic_DTO spChar_Dto = new ServicePointCharacteristic_DTO();
		ServicePointCharacteristic_Id spCharId = new ServicePointCharacteristic_Id(sp.getId(),faChar.fetchIdCharacteristicType().getId(),getSystemDateTime().getDate());
		spChar_Dto.setId(spCharId);

		spChar_Dto.setCharacteristicValue(faChar.getCharacteristicValue());
		// As with meter rows, a creation failure is printed and rethrown.
		try{
			spChar_Dto.newEntity();
		} catch(Exception e){
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Loads the existing meter characteristic, changes its DTO and writes it back with setDTO.
	 * faChar is the value collected in the first pass, and charType picks the column to change.
	 */
	private void updateMeterCharacteristicValue(MeterCharacteristic_Id mtrCharId,String faChar,String charType){

		MeterCharacteristic mtrChar = mtrCharId.getEntity();
		MeterCharacteristic_DTO mtrChar_Dto = mtrChar.getDTO();
		mtrChar_Dto.setId(mtrCharId);

		// A null value means the FA had no characteristic of this type. Skipping the write leaves
		// the stored value as it was.
		if(notNull(faChar)){
			if(charType.equals(CmFieldWorkConstants.CHARTYPE_ADHOC.toString()))
				mtrChar_Dto.setAdhocCharacteristicValue(faChar);
			else if(charType.equals(CmFieldWorkConstants.CHARTYPE_PREDEFINED.toString()))
				mtrChar_Dto.setCharacteristicValue(faChar);

			mtrChar.setDTO(mtrChar_Dto);
		}
	}

	/**
	 * Updates the single service point characteristic row found in the second pass. It uses the
	 * same load, modify and setDTO steps as the meter update, and always writes the predefined
	 * value column.
	 */
	private void updateSPCharacteristicValue(ServicePointCharacteristic_Id spCharId,String spChar){
		ServicePointCharacteristic spointChar = spCharId.getEntity();
		ServicePointCharacteristic_DTO spChar_Dto = spointChar.getDTO();
		spChar_Dto.setId(spCharId);
		// Keep the existing value when the FA carries no meter voltage
		if(notNull(spChar)){
			spChar_Dto.setCharacteristicValue(spChar);
			spointChar.setDTO(spChar_Dto);
		}
	}
}
