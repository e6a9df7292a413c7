/*
 * Stand-in for the host framework: the security check (ApplicationServiceHelper.Factory.newInstance()).
 * A user has an access mode on an application service when a user group the user belongs to
 * (SC_USR_GRP_USR, not expired on the process date) is granted that mode on the service
 * (SC_USR_GRP_ACC).
 */
package com.norritec.base.domain.security.applicationService;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;

public class ApplicationServiceHelper {

	public static class Factory {

		public static ApplicationServiceHelper newInstance() {
			return new ApplicationServiceHelper();
		}
	}

	public boolean doesUserHaveAccess(ApplicationService_Id applicationServiceId, User_Id userId, AccessModeLookup accessMode) {
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		Connection connection = session.getConnection();
		try (PreparedStatement statement = connection.prepareStatement("SELECT 1 FROM SC_USR_GRP_USR U JOIN SC_USR_GRP_ACC A ON A.USR_GRP_ID = U.USR_GRP_ID"
				+ " WHERE U.USER_ID = ? AND A.APP_SVC_ID = ? AND A.ACCESS_MODE = ? AND (U.EXPIRATION_DT IS NULL OR U.EXPIRATION_DT >= ?)")) {
			statement.setString(1, userId.getIdValue().trim());
			statement.setString(2, applicationServiceId.getIdValue().trim());
			statement.setString(3, accessMode.value().trim());
			statement.setDate(4, java.sql.Date.valueOf(session.getProcessDateTime().getDate().toLocalDate()));
			try (ResultSet row = statement.executeQuery()) {
				return row.next();
			}
		} catch (SQLException e) {
			throw new IllegalStateException("Cannot read the access of user " + userId + ": " + e.getMessage(), e);
		}
	}
}
