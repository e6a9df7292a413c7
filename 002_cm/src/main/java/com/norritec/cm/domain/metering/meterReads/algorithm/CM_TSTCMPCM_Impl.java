/*
 * Checks a device test by reading its result rows in groups of six, working out a meter's
 * consumption between two register reads and comparing it with a reference consumption to decide
 * pass or fail. The framework calls the setters first, above all setDeviceTestId, and then invoke.
 * invoke fills a map for each group and hands it to populateData. Instance fields carry state
 * between the two methods: the component type code and sequence from the last row of a group are
 * bound into every result and status update. populateData reads register read, meter read, meter
 * history and meter tables, writes consumption, error percentage and a YES or NO flag into
 * CI_DV_TEST_RES, and sets the overall status in CI_DV_TEST.
 */
package com.norritec.cm.domain.metering.meterReads.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.ccb.domain.admin.deviceTestComponentType.algorithm.component.DeviceTestComponentAlgorithmSpot;
import com.norritec.ccb.domain.admin.deviceTestComponentType.entity.DeviceTestComponentType;
import com.norritec.ccb.domain.meterread.deviceTest.entity.DeviceTest;
import com.norritec.ccb.domain.meterread.deviceTest.entity.DeviceTestResult;
import com.norritec.cm.domain.common.MessageRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class CM_TSTCMPCM_Impl extends CM_TSTCMPCM_Gen implements DeviceTestComponentAlgorithmSpot {

	DeviceTestComponentType	deviceTestCompType;

	DeviceTest				deviceTestId;

	BigDecimal				seqno;

	/**
	 * Register reading IDs of the initial and final check-meter reads, taken from the group's map
	 * by the configured result sequence numbers.
	 */
	String					mtrreadIdOne, mtrreadIdTwo;

	BigDecimal				initialRead, finalRead;

	DateTime				initialReadDate, finalReadDate;

	TimeInterval			timeDiff;

	BigDecimal				installCons;

	BigDecimal				errorConsump;

	/**
	 * Reference consumption kept as the text of its result row; it is later parsed with new
	 * BigDecimal, so it must be a plain number.
	 */
	String					accuCheckConsupmtion;

	String					mtrIdSource1, mtrIdSource2;

	/**
	 * consump is the final reading minus the initial reading; meterConsump is that difference
	 * multiplied by the installation constant.
	 */
	BigDecimal				consump, meterConsump;

	/**
	 * invoke writes the first two for every row and populateData reads them, so during
	 * populateData they hold the sixth row's values. The Deviceflag fields hold status flags of
	 * other device tests that used the same reads.
	 */
	String					getTestCompType, getTestCompseq, Deviceflag, Deviceflag2, Deviceflag3, Deviceflag4;


	public Bool getSuccessSwitch() {
		return Bool.TRUE;
	}


	public void setAdhocValueAlgorithm(Algorithm adhocValueAlgorithm) {

	}


	public void setCreateFieldActivitySwitch(Bool createFieldActivitySwitch) {

	}


	public void setDeviceTestComponentType(DeviceTestComponentType deviceTestComponentType) {
		this.deviceTestCompType = deviceTestComponentType;
	}


	/**
	 * The ID of this test is bound into every query and update, so invoke throws
	 * NullPointerException if this setter was not called first.
	 */
	public void setDeviceTestId(DeviceTest deviceTestIdValue) {
		this.deviceTestId = deviceTestIdValue;
	}


	public void setResult(String result) {

	}


	public void setResultDescription(String resultDescription) {

	}


	public void setResultSequenceNumber(BigDecimal resultSequenceNumber) {

	}


	public void setReversionSwitch(Bool reversionSwitch) {

	}


	public void setSequenceNumber(BigDecimal sequenceNumber) {
		this.seqno = sequenceNumber;
	}


	public void invoke() {

		// HQL over DeviceTestResult, limited to results whose component belongs to this device
		// test; the query has no ordering clause.
		String dvtquery = " from DeviceTestResult dtr WHERE  dtr.id.deviceTestComponent.id.deviceTest =:devid";
		Query stlquery = createQuery(dvtquery);

		stlquery.bindId("devid", (StringId) deviceTestId.getId());
		Iterator iter = stlquery.list().iterator();
		int count = 0;
		ArrayList<String> TestCompTyp = new ArrayList();
		// Maps each result sequence number, as text, to that row's value; a new map is made for
		// each group of six.
		HashMap map = new HashMap();
		while (iter.hasNext()) {
			count++;
			DeviceTestResult dtr = null;
			dtr = (DeviceTestResult) iter.next();

			// The register's unit-of-measure code is used as the test component type code and is
			// later bound to TST_COMP_TYP_CD.
			getTestCompType = dtr.fetchIdDeviceTestComponent().fetchRegister().getUnitOfMeasure().getId().getIdValue().trim();
			getTestCompseq = dtr.fetchIdDeviceTestComponent().fetchIdSequence().toString();
			// A row with a register reading ID stores that ID; otherwise its result text is
			// stored, which is how the reference consumption reaches populateData.
			if (notNull(dtr.getRegisterReadingId()))
				map.put(dtr.getId().getDeviceTestSelectionType().fetchIdDeviceTestResultSequenceNumber().toString(), dtr.getRegisterReadingId().getIdValue());
			else
				map.put(dtr.getId().getDeviceTestSelectionType().fetchIdDeviceTestResultSequenceNumber().toString(), dtr.getResult().toString());
			// Every sixth row closes a group. Rows left after the last full group are never passed
			// to populateData, because the loop ends with count below six.
			if (count == 6) {
				TestCompTyp.add("CompType");

				// TestCompTyp lives for the whole invoke, so a later group with the same component
				// type code raises the duplicate-component error.
				if ((TestCompTyp.contains(getTestCompType.trim())))
					addError(MessageRepository.testComponentVal());
				TestCompTyp.add(getTestCompType.trim());

				populateData(map);
				// A new map for each group keeps one group's values out of the next.
				map = new HashMap();// fresh HashMap object
				count = 0;
			}
		}

	}


	private void populateData(HashMap map) {
		// Fetching values from hash map
		mtrreadIdOne = map.get(getChkMtrInitialReadingSeq().toString()).toString();
		mtrreadIdTwo = map.get(getChkMtrFinalReadingSeq().toString()).toString();
		accuCheckConsupmtion = map.get(getAccuCheckConsSeq().toString()).toString();

		// Initial read based on Register Read(Regster read id)
		PreparedStatement prepstmt = createPreparedStatement("select REG_READING from CI_reg_read where REG_READ_ID=:regReadId");
		prepstmt.bindString("regReadId", mtrreadIdOne, "REG_READ_ID");
		// When no register read matches, initialRead is not assigned and keeps whatever value an
		// earlier group left.
		if (notNull(prepstmt.firstRow())) {
			initialRead = prepstmt.firstRow().getBigDecimal("REG_READING");
		}

		// Final read based on Register Read(Regster read id)
		PreparedStatement prepstmt1 = createPreparedStatement("select REG_READING from CI_reg_read where REG_READ_ID=:regReadId");
		prepstmt1.bindString("regReadId", mtrreadIdTwo, "REG_READ_ID");
		if (notNull(prepstmt1.firstRow())) {
			finalRead = prepstmt1.firstRow().getBigDecimal("REG_READING");
		}

		// Read date and Source code for Reg Reading ID
		PreparedStatement initreadTime = createPreparedStatement(" SELECT READ_DTTM,MR_SOURCE_CD FROM CI_MR WHERE MR_ID=(SELECT MR_ID FROM CI_REG_READ where REG_READ_ID=:regReadId)");
		initreadTime.bindString("regReadId", mtrreadIdOne, "REG_READ_ID");
		if (notNull(initreadTime.firstRow())) {
			initialReadDate = initreadTime.firstRow().getDateTime("READ_DTTM");
		}
		mtrIdSource1 = initreadTime.firstRow().getString("MR_SOURCE_CD");
		// Final - Read date and Source code for reg reading ID
		PreparedStatement finreadTime = createPreparedStatement("SELECT READ_DTTM,MR_SOURCE_CD FROM CI_MR WHERE MR_ID=(SELECT MR_ID FROM CI_REG_READ where REG_READ_ID=:regReadId)");
		finreadTime.bindString("regReadId", mtrreadIdTwo, "REG_READ_ID");
		if (notNull(finreadTime.firstRow())) {
			finalReadDate = finreadTime.firstRow().getDateTime("READ_DTTM");
		}
		mtrIdSource2 = finreadTime.firstRow().getString("MR_SOURCE_CD");
		// Only the initial read must come from source DVC_TST, but the message is given both read
		// IDs and both sources.
		if (!(mtrIdSource1.trim().equals("DVC_TST")))
			addError(MessageRepository.meterSource(mtrreadIdOne, mtrIdSource1, mtrreadIdTwo, mtrIdSource2));
		// Equal timestamps also raise the error, so the final read must be strictly later than the
		// initial read.
		if (finalReadDate.isSameOrBefore(initialReadDate))
			addError(MessageRepository.meterReading());

		// ------------------meter consumption------------------------------------------
		consump = finalRead.subtract(initialRead);
		// Zero is rejected along with negative values; for example, an initial 1000 and a final
		// 1000 give 0 and raise the error.
		if (consump.compareTo(new BigDecimal("0")) <= 0)
			addError(MessageRepository.meterReading());
		// Installation constant logic
		PreparedStatement prepstmt2 = createPreparedStatement("SELECT INSTALL_CONST FROM CI_SP_MTR_HIST WHERE MTR_CONFIG_ID=(SELECT MTR_CONFIG_ID FROM CI_MR WHERE MR_ID IN (SELECT MR_ID FROM CI_REG_READ WHERE REG_READ_ID="
				+ ":regReadId)) AND TRIM (REMOVAL_MR_ID) IS NULL");
		prepstmt2.bindString("regReadId", mtrreadIdOne, "REG_READ_ID");
		// The constant comes from the meter history row for the initial read's meter configuration
		// that has no removal meter read. For example, a difference of 198 with constant 1 gives
		// meterConsump 198.
		if (notNull(prepstmt2.firstRow())) {
			installCons = prepstmt2.firstRow().getBigDecimal("INSTALL_CONST");
			meterConsump = consump.multiply(installCons);
		}
		else {
			addError(MessageRepository.meterRemoveDate());
		}

		// The consumption is joined into the SQL text while the other keys are bound; the row
		// written is the one at getResultConsumptionSeqNo.
		String pd = " UPDATE CI_DV_TEST_RES  SET RESULT= " + meterConsump.toString() + " WHERE DV_TEST_ID= :devTestId" + " AND SEQNO= :seqNo"
				+ " AND TST_COMP_TYP_CD= :testCompType AND RES_SEQNO=" + getResultConsumptionSeqNo() + "";
		PreparedStatement statement = createPreparedStatement(pd);
		statement.bindId("devTestId", deviceTestId.getId());
		statement.bindString("seqNo", getTestCompseq, "SEQNO");
		statement.bindString("testCompType", getTestCompType, "TST_COMP_TYP_CD");
		statement.executeUpdate();

		// ---------------------Tolerence check ---------------------------------------------

		PreparedStatement mtrTypeCdQuery = createPreparedStatement(
				" SELECT MTR_TYPE_CD FROM CI_MTR WHERE MTR_ID= (SELECT MTR_ID FROM CI_MTR_CONFIG WHERE MTR_CONFIG_ID IN (SELECT MTR_CONFIG_ID FROM CI_MR WHERE MR_ID IN (SELECT MR_ID FROM CI_REG_READ WHERE REG_READ_ID="
						+ ":regReadId))) ");
		mtrTypeCdQuery.bindString("regReadId", mtrreadIdOne, "REG_READ_ID");

		String mtrType = mtrTypeCdQuery.firstRow().getString("MTR_TYPE_CD");

		ArrayList<String> mtrTypeCd1 = new ArrayList();
		mtrTypeCd1.add("1-PH-MTR");
		mtrTypeCd1.add("3-PH-MTR");
		mtrTypeCd1.add("PRODGEY");

		ArrayList<String> mtrTypeCd2 = new ArrayList();
		mtrTypeCd2.add("3-PHLTCT");
		mtrTypeCd2.add("EHT-MTR");
		mtrTypeCd2.add("HT-MTR");
		mtrTypeCd2.add("MWH");

		// Error percentage is (reference minus meterConsump) divided by the reference, rounded
		// with MathContext.DEFAULT, times 100. A reference of 200 and meterConsump of 198 give 2 /
		// 200 = 0.01, then 1. A reference of zero makes divide throw ArithmeticException.
		errorConsump = (new BigDecimal(accuCheckConsupmtion).subtract(meterConsump)).divide(new BigDecimal(accuCheckConsupmtion), MathContext.DEFAULT).multiply(new BigDecimal("100"));

		String pd1 = " UPDATE CI_DV_TEST_RES  SET RESULT= " + errorConsump.toString() + " WHERE DV_TEST_ID= :devTestId" + " AND SEQNO= :seqNo"
				+ " AND TST_COMP_TYP_CD= :testCompType AND RES_SEQNO=" + getResultPercentSeq() + "";
		PreparedStatement errorPercent = createPreparedStatement(pd1);
		errorPercent.bindId("devTestId", deviceTestId.getId());
		errorPercent.bindString("seqNo", getTestCompseq, "SEQNO");
		errorPercent.bindString("testCompType", getTestCompType, "TST_COMP_TYP_CD");
		errorPercent.executeUpdate();

		// device test completed flag check for alredy done tests
		PreparedStatement DeviceflagCheck = createPreparedStatement("SELECT DV_TEST_STAT_FLG FROM CI_DV_TEST WHERE DV_TEST_ID=(SELECT DV_TEST_ID FROM CI_DV_TEST_RES WHERE REG_READ_ID=:regReadId"
				+ " and TST_COMP_TYP_CD=:testCompType and DV_TEST_ID !=:devTestId and rownum='1')");
		DeviceflagCheck.bindString("regReadId", mtrreadIdOne, "REG_READ_ID");
		DeviceflagCheck.bindString("testCompType", getTestCompType, "TST_COMP_TYP_CD");
		DeviceflagCheck.bindId("devTestId", deviceTestId.getId());
		if (notNull(DeviceflagCheck.firstRow())) {
			Deviceflag = DeviceflagCheck.firstRow().getString("DV_TEST_STAT_FLG");
			// If another device test with the same initial read and component type has status F, P
			// or I, the error is raised; rownum='1' limits the lookup to one such test.
			if (Deviceflag.trim().equals("F") || Deviceflag.trim().equals("P") || Deviceflag.trim().equals("I"))
				addError(MessageRepository.testAlreadyDone(mtrreadIdOne));
		}

		PreparedStatement DeviceflagCheck2 = createPreparedStatement("SELECT DV_TEST_STAT_FLG FROM CI_DV_TEST WHERE DV_TEST_ID=(SELECT DV_TEST_ID FROM CI_DV_TEST_RES WHERE REG_READ_ID=:regReadId"
				+ " and TST_COMP_TYP_CD =:testCompType and DV_TEST_ID !=:devTestId and rownum='1')");
		DeviceflagCheck2.bindString("regReadId", mtrreadIdTwo, "REG_READ_ID");
		DeviceflagCheck2.bindString("testCompType", getTestCompType, "TST_COMP_TYP_CD");
		DeviceflagCheck2.bindId("devTestId", deviceTestId.getId());

		if (notNull(DeviceflagCheck2.firstRow())) {
			Deviceflag2 = DeviceflagCheck2.firstRow().getString("DV_TEST_STAT_FLG");
			if (Deviceflag2.trim().equals("F") || Deviceflag2.trim().equals("P") || Deviceflag2.trim().equals("I"))
				addError(MessageRepository.testAlreadyDone(mtrreadIdTwo));
		}

		// First band: within plus or minus 1 percent inclusive, only for the meter types in
		// mtrTypeCd1. The worked value 1 passes here, but for a type in mtrTypeCd2 it is outside
		// the second band and ends as NO.
		if ((errorConsump.compareTo(new BigDecimal("1")) <= 0) && errorConsump.compareTo(new BigDecimal("-1")) >= 0 && mtrTypeCd1.contains(mtrType.trim())) {

			// YES check
			String pd3 = "UPDATE CI_DV_TEST_RES  SET RESULT= 'YES' WHERE DV_TEST_ID=:devTestId" + " AND SEQNO= :seqNo" + " AND TST_COMP_TYP_CD= "
					+ ":testCompType AND RES_SEQNO=" + getResultFlagSeq() + "";
			PreparedStatement errorupdate = createPreparedStatement(pd3);
			errorupdate.bindId("devTestId", deviceTestId.getId());
			errorupdate.bindString("seqNo", getTestCompseq, "SEQNO");
			errorupdate.bindString("testCompType", getTestCompType, "TST_COMP_TYP_CD");
			errorupdate.executeUpdate();

			// Device test component flag check for overall device test status
			PreparedStatement flagCheck = createPreparedStatement("SELECT  DV_TEST_STAT_FLG FROM CI_DV_TEST WHERE DV_TEST_ID=:devTestId");
			flagCheck.bindId("devTestId", deviceTestId.getId());
			String flag = flagCheck.firstRow().getString("DV_TEST_STAT_FLG");
			// A status already set to F by an earlier failing group stays F, so one failing group
			// fails the whole test even if later groups pass; otherwise the test becomes P.
			if (flag.trim().equals("F")) {
				PreparedStatement flagUpdate5 = createPreparedStatement("UPDATE CI_DV_TEST SET DV_TEST_STAT_FLG= 'F' WHERE DV_TEST_ID=:devTestId");
				flagUpdate5.bindId("devTestId", deviceTestId.getId());
				flagUpdate5.executeUpdate();

			}
			else {
				// passing the DEVICE test flag as PASS
				PreparedStatement flagUpdate1 = createPreparedStatement("UPDATE CI_DV_TEST SET DV_TEST_STAT_FLG= 'P' WHERE DV_TEST_ID=:devTestId");
				flagUpdate1.bindId("devTestId", deviceTestId.getId());
				flagUpdate1.executeUpdate();
			}

		}
		else if ((errorConsump.compareTo(new BigDecimal("0.5")) <= 0) && errorConsump.compareTo(new BigDecimal("-0.5")) >= 0 && mtrTypeCd2.contains(mtrType.trim())) {

			// YES check
			String pd6 = "UPDATE CI_DV_TEST_RES  SET RESULT= 'YES' WHERE DV_TEST_ID= :devTestId" + " AND SEQNO= :seqNo" + " AND TST_COMP_TYP_CD= "
					+ ":testCompType AND RES_SEQNO=" + getResultFlagSeq() + "";
			// Second band: within plus or minus 0.5 percent inclusive, only for the meter types in
			// mtrTypeCd2. A meter type in neither list always ends in the NO branch.
			PreparedStatement errorupdate = createPreparedStatement(pd6);
			errorupdate.bindId("devTestId", deviceTestId.getId());
			errorupdate.bindString("seqNo", getTestCompseq, "SEQNO");
			errorupdate.bindString("testCompType", getTestCompType, "TST_COMP_TYP_CD");
			errorupdate.executeUpdate();

			// Device test component flag check for overall device test status
			PreparedStatement flagCheck = createPreparedStatement("SELECT  DV_TEST_STAT_FLG FROM CI_DV_TEST WHERE DV_TEST_ID=:devTestId");
			flagCheck.bindId("devTestId", deviceTestId.getId());
			String flag = flagCheck.firstRow().getString("DV_TEST_STAT_FLG");
			if (flag.trim().equals("F")) {
				// add condition if device test component flg fail then parent fail
				PreparedStatement flagUpdate5 = createPreparedStatement("UPDATE CI_DV_TEST SET DV_TEST_STAT_FLG= 'F' WHERE DV_TEST_ID=:devTestId");
				flagUpdate5.bindId("devTestId", deviceTestId.getId());
				flagUpdate5.executeUpdate();

			}
			else {
				// passing the DEVICE test flag as PASS
				PreparedStatement flagUpdate3 = createPreparedStatement("UPDATE CI_DV_TEST SET DV_TEST_STAT_FLG= 'P' WHERE DV_TEST_ID=:devTestId");
				flagUpdate3.bindId("devTestId", deviceTestId.getId());
				flagUpdate3.executeUpdate();

			}
		}
		else {
			// NO check
			String pd8 = "UPDATE CI_DV_TEST_RES  SET RESULT= 'NO' WHERE DV_TEST_ID= :devTestId" + " AND SEQNO= :seqNo" + " AND TST_COMP_TYP_CD= "
					+ ":testCompType AND RES_SEQNO=" + getResultFlagSeq() + "";
			// Any value outside its meter type's band writes NO and sets the whole test to F,
			// whatever its current status.
			PreparedStatement errorupdate1 = createPreparedStatement(pd8);
			errorupdate1.bindId("devTestId", deviceTestId.getId());
			errorupdate1.bindString("seqNo", getTestCompseq, "SEQNO");
			errorupdate1.bindString("testCompType", getTestCompType, "TST_COMP_TYP_CD");
			errorupdate1.executeUpdate();

			// Device test component failed, so the overall device test fails
			PreparedStatement flagUpdate5 = createPreparedStatement("UPDATE CI_DV_TEST SET DV_TEST_STAT_FLG= 'F' WHERE DV_TEST_ID=:devTestId");
			flagUpdate5.bindId("devTestId", deviceTestId.getId());
			flagUpdate5.executeUpdate();
		}

	}
}
