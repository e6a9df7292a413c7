/*
 * Computes a percentage deviation for one device test and writes it back as a test result. invoke
 * loads the test's results for the component sequence in soft parameter 5 and keys each result
 * string by its result sequence number. It then reads four readings by the sequence numbers in
 * parameters 0 to 3 and stores the deviation with a SQL update on CI_DV_TEST_RES. setDeviceTestId
 * must be called before invoke.
 */
package com.norritec.cm.domain.meterManagement;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.ccb.domain.admin.deviceTestComponentType.algorithm.component.DeviceTestComponentAlgorithmSpot;
import com.norritec.ccb.domain.admin.deviceTestComponentType.entity.DeviceTestComponentType;
import com.norritec.ccb.domain.meterread.deviceTest.entity.DeviceTest;
import com.norritec.ccb.domain.meterread.deviceTest.entity.DeviceTestResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CM_TSTCMPCM_Impl extends CM_TSTCMPCM_Gen implements
		DeviceTestComponentAlgorithmSpot {
		BigDecimal seqno;
	DeviceTestComponentType deviceTestCompType;
	DeviceTest deviceTestId;
	
	public void setDeviceTestId(DeviceTest arg0) {
		deviceTestId = arg0;

	}

	public void setSequenceNumber(BigDecimal arg0) {
		
		seqno = arg0;

	}

	public void setResultSequenceNumber(BigDecimal arg0) {

	}

	public void setDeviceTestComponentType(DeviceTestComponentType arg0) {
		deviceTestCompType=arg0;

	}

	public void setResult(String arg0) {
		
	}

	public void setResultDescription(String arg0) {

	}

	public void setAdhocValueAlgorithm(Algorithm arg0) {

	}

	/**
	 * Returns TRUE in every case; nothing in invoke changes it.
	 */
	public Bool getSuccessSwitch() {
		return Bool.TRUE;
	}

	public void setCreateFieldActivitySwitch(Bool arg0) {

	}

	public void setReversionSwitch(Bool arg0) {

	}

	public void invoke() {
		System.out.println(getTestCompseq());
		String dvtquery=" from DeviceTestResult dtr WHERE "+ 
				" dtr.id.deviceTestComponent.id.deviceTest =:devid AND dtr.id.deviceTestComponent.id.sequence= :seqno";
		Query stlquery=createQuery(dvtquery);
		stlquery.bindId("devid", (StringId)deviceTestId.getId());
		stlquery.bindBigInteger("seqno", getTestCompseq());
		Iterator iter=stlquery.list().iterator();
		// result sequence number -> recorded reading
		Map map= new HashMap();
		DeviceTestResult dtr;
		while(iter.hasNext()){
			dtr=(DeviceTestResult)iter.next();
			// A repeated result sequence number overwrites the earlier entry, so the last row read
			// wins.
			map.put(dtr.getId().getDeviceTestSelectionType().fetchIdDeviceTestResultSequenceNumber().toString(), dtr.getResult().toString());
		}
		// Each of the four parameters must name a key present in the map, and the stored text must
		// be a number that Float.parseFloat accepts.
		Float chmtrinread=Float.parseFloat(map.get(getChkMtrInReadSeq().toString()).toString());
		Float chmtrfinread=Float.parseFloat(map.get(getChkMtrFnReadSeq().toString()).toString());
		Float consmtrinread=Float.parseFloat(map.get(getConsMtrInReadSeq().toString()).toString());
		Float consmtrfinread=Float.parseFloat(map.get(getConsMtrFnReadSeq().toString()).toString());
		Float deviation=0.0f;
		// Example: readings 100 and 200 at positions 0 and 1, and 100 and 195 at positions 2 and
		// 3, give ((200-100)-(195-100))/(200-100)*100 = 5.0. When the first two readings are
		// equal, the division is skipped and 100 is stored instead.
		if(chmtrfinread-chmtrinread!=0F){
			deviation=((chmtrfinread-chmtrinread)-(consmtrfinread-consmtrinread))/(chmtrfinread-chmtrinread)*100F;
		}
		else{
			deviation=100.0f;
		}
		System.out.println(new StringBuilder("percentage deviation ").append(deviation.intValue()).toString());
		// Targets the row for this device test, the component sequence from parameter 5, the type
		// code from parameter 4 and the result sequence from parameter 6. The deviation is
		// appended in the float's default text form, such as 5.0.
		String pd=(new StringBuilder(
						" UPDATE CI_DV_TEST_RES "))
				.append(" SET RESULT= ").append(deviation)
				.append(" WHERE DV_TEST_ID= ")
				.append(deviceTestId.getId().getIdValue())
				.append(" AND SEQNO= ").append(getTestCompseq())
				.append(" AND TST_COMP_TYP_CD= '")
				.append(getTestCompType().toString()).append(
						" ' AND RES_SEQNO=")
				.append(getPersDevUpdtSeq()).toString();
		PreparedStatement statement=createPreparedStatement(pd);
		boolean flag=statement.execute();
		System.out.println(new StringBuilder("flag ").append(flag).toString());
	}

}
