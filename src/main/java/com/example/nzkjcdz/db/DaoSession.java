/*
 * Holds one DAO per entity for a single session. The constructor clones each registered DaoConfig
 * from the map DaoMaster passes in, so each session gets its own identity scope of the requested
 * type while sharing column metadata. It then builds the DAOs on these clones and registers them
 * by entity class, so generic session calls find the right DAO. clear empties both scopes.
 */
package com.example.nzkjcdz.db;

import com.example.nzkjcdz.ui.msg.bean.MessageDBInfo;
import com.example.nzkjcdz.ui.site.bean.SelectedCityInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAOs of one session.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig messageDBInfoDaoConfig;
    private final DaoConfig selectedCityInfoDaoConfig;

    private final MessageDBInfoDao messageDBInfoDao;
    private final SelectedCityInfoDao selectedCityInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps identity caches apart between sessions. If the DAO class was never
        // registered in DaoMaster, get returns null and this line throws.
        messageDBInfoDaoConfig = daoConfigMap.get(MessageDBInfoDao.class).clone();
        // The scope type comes from the caller, so newSession(IdentityScopeType) can choose
        // whether entities are cached.
        messageDBInfoDaoConfig.initIdentityScope(type);

        selectedCityInfoDaoConfig = daoConfigMap.get(SelectedCityInfoDao.class).clone();
        selectedCityInfoDaoConfig.initIdentityScope(type);

        messageDBInfoDao = new MessageDBInfoDao(messageDBInfoDaoConfig, this);
        selectedCityInfoDao = new SelectedCityInfoDao(selectedCityInfoDaoConfig, this);

        registerDao(MessageDBInfo.class, messageDBInfoDao);
        registerDao(SelectedCityInfo.class, selectedCityInfoDao);
    }

    /**
     * Drops cached entities, so later loads read fresh rows from the database instead of returning
     * earlier instances.
     */
    public void clear() {
        messageDBInfoDaoConfig.clearIdentityScope();
        selectedCityInfoDaoConfig.clearIdentityScope();
    }

    public MessageDBInfoDao getMessageDBInfoDao() {
        return messageDBInfoDao;
    }

    public SelectedCityInfoDao getSelectedCityInfoDao() {
        return selectedCityInfoDao;
    }

}
