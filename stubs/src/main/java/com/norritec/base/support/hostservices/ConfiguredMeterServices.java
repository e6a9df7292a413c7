/*
 * Stand-in for the host framework: the installation's configured business services about meters,
 * their configurations and service points (see ConfiguredServices), computed from the rows.
 */
package com.norritec.base.support.hostservices;

import java.math.BigDecimal;
import java.sql.SQLException;

import org.dom4j.Element;

import com.norritec.base.support.program.RowMaintenance;

final class ConfiguredMeterServices {

	private ConfiguredMeterServices() {
	}

	/**
	 * CMGETACCTMTRCONFIG: the accounts of the service agreements linked to the service points where the
	 * meter configuration (mtrConfId) was installed, one results entry (acctIds, saStatus) per account
	 * and service agreement status.
	 */
	static void accountsOfConfiguration(Element root) {
		for (Object[] row : ConfiguredServices.rows("SELECT DISTINCT SA.ACCT_ID, SA.SA_STATUS_FLG FROM CI_SP_MTR_HIST H, CI_SA_SP SS, CI_SA SA"
				+ " WHERE H.MTR_CONFIG_ID = ? AND SS.SP_ID = H.SP_ID AND SA.SA_ID = SS.SA_ID ORDER BY SA.ACCT_ID", ConfiguredServices.text(root, "mtrConfId"))) {
			ConfiguredServices.entry(root, "results", "acctIds", row[0], "saStatus", row[1]);
		}
	}

	/** CM-CILMMTRP: the service point where a configuration of the meter is installed and not removed (servicePointId). */
	static void servicePointOfMeter(Element root) {
		for (Object[] row : ConfiguredServices.rows("SELECT H.SP_ID FROM CI_MTR_CONFIG C, CI_SP_MTR_HIST H WHERE C.MTR_ID = ?"
				+ " AND H.MTR_CONFIG_ID = C.MTR_CONFIG_ID AND H.REMOVAL_DTTM IS NULL ORDER BY C.EFF_DTTM DESC", ConfiguredServices.text(root, "meter"))) {
			ConfiguredServices.put(root, "servicePointId", row[0]);
			return;
		}
	}

	/**
	 * CM_SP_MTR_HIST_A: installs the meter configuration on the service point: a new service point
	 * meter history (CI_SP_MTR_HIST, with the install constant) and its install event (CI_SP_MTR_EVT,
	 * the install read and the on/off state); its key comes back in spMtrHistId.
	 */
	static void installConfiguration(Element root) {
		String id;
		try {
			id = RowMaintenance.nextKey("CI_SP_MTR_HIST", "SP_MTR_HIST_ID", 10);
		} catch (SQLException e) {
			throw new IllegalStateException("Cannot make a service point meter history key", e);
		}
		String constant = ConfiguredServices.text(root, "installConstant");
		ConfiguredServices.execute("INSERT INTO CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID, INSTALL_CONST) VALUES (?, ?, ?, ?)", id,
				ConfiguredServices.text(root, "spId"), ConfiguredServices.text(root, "mtrConfigId"), constant == null ? BigDecimal.ONE : new BigDecimal(constant));
		String read = ConfiguredServices.text(root, "installMrId");
		ConfiguredServices.execute("INSERT INTO CI_SP_MTR_EVT (SP_MTR_HIST_ID, SEQNO, MR_ID, SP_MTR_EVT_FLG, MTR_ON_OFF_FLG) VALUES (?, 1, ?, 'I', ?)", id,
				read == null ? ConfiguredServices.text(root, "mrId") : read, ConfiguredServices.text(root, "mtrOnOffFlg"));
		ConfiguredServices.put(root, "spMtrHistId", id);
	}

	/**
	 * CM_BRRDDT: the read dates of the completed meter read bill revisions (BR2, status 50) of the
	 * bill, latest completion first (results/readDt).
	 */
	static void billRevisionReadDate(Element root) {
		for (Object[] row : ConfiguredServices.rows("SELECT A.READ_DT FROM CM_BREV_MR A, CM_BREV B, CM_BREV_BILLS C WHERE A.BR_ID = B.BR_ID"
				+ " AND A.BR_ID = C.BR_ID AND C.BILL_ID = ? AND B.BR_TYPE_FLG = 'BR2' AND B.BR_STATUS_FLG = '50' ORDER BY B.COMPLETION_DTTM DESC",
				ConfiguredServices.text(root, "billId"))) {
			ConfiguredServices.entry(root, "results", "readDt", ConfiguredServices.date(row[0]));
		}
	}
}
