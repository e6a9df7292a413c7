/*
 * Stand-in for the host framework: reads the options (CI_WFM_OPT) of the option type, of the
 * feature configuration given or of the feature configurations (CI_WFM) of the external system
 * type, ordered by feature name and sequence.
 */
package com.norritec.ccb.domain.common.featureConfiguration;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.ExternalSystemTypeLookup;
import com.norritec.ccb.domain.common.data.FeatureConfigurationOptionData;
import com.norritec.ccb.domain.common.data.FeatureConfigurationOptionData_Impl;

public class FeatureConfigurationOptionsRetriever_Impl extends GenericBusinessComponent implements FeatureConfigurationOptionsRetriever {

	public List<FeatureConfigurationOptionData> getFeatureConfigurationOptions(FeatureConfiguration featureConfiguration,
			String optionType, ExternalSystemTypeLookup externalSystemType) {
		String sql = "SELECT O.EXT_OPT_TYPE, O.WFM_OPT_VAL, O.SEQ_NUM FROM CI_WFM_OPT O WHERE O.EXT_OPT_TYPE = ? AND "
				+ (featureConfiguration != null ? "O.WFM_NAME = ?" : "O.WFM_NAME IN (SELECT W.WFM_NAME FROM CI_WFM W WHERE W.EXT_SYS_TYP_FLG = ?)")
				+ " ORDER BY O.WFM_NAME, O.SEQ_NUM";
		Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
		List<FeatureConfigurationOptionData> options = new ArrayList<FeatureConfigurationOptionData>();
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			statement.setString(1, optionType == null ? null : optionType.trim());
			statement.setString(2, featureConfiguration != null ? featureConfiguration.getId().getIdValue().trim()
					: externalSystemType == null ? null : externalSystemType.value().trim());
			try (ResultSet row = statement.executeQuery()) {
				while (row.next()) {
					FeatureConfigurationOptionData option = new FeatureConfigurationOptionData_Impl();
					option.setOptionType(row.getString(1));
					option.setOptionValue(row.getString(2));
					option.setSequenceNumber(row.getBigDecimal(3) == null ? null : row.getBigDecimal(3).toBigInteger());
					options.add(option);
				}
			}
		} catch (SQLException e) {
			throw new IllegalStateException("Cannot read the feature configuration options: " + e.getMessage(), e);
		}
		return options;
	}
}
