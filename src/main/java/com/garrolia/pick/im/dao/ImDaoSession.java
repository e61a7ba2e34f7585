/*
 * Holds one DAO per entity type, all bound to one database and built from the master's shared
 * config map. Each config is cloned before its identity scope is set, so this session gets its own
 * entity caches and the master's templates stay unchanged. Each DAO is registered against its
 * entity class, which lets the generic session calls that take an entity reach the right DAO.
 * `clearAllIdentityScopes` empties all five caches at once.
 */
package com.garrolia.pick.im.dao;

import com.garrolia.pick.im.model.LiveMusicCacheEntity;
import com.garrolia.pick.im.model.LiveMusicEffectEntity;
import com.garrolia.pick.im.model.MessageEntity;
import com.garrolia.pick.im.model.MessageReadReceiptEntity;
import com.garrolia.pick.im.model.UserEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class ImDaoSession extends AbstractDaoSession {

    private final DaoConfig messageDaoConfig;
    private final DaoConfig liveMusicEffectDaoConfig;
    private final DaoConfig liveMusicCacheDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig messageReadReceiptDaoConfig;

    private final MessageEntityDao messageEntityDao;
    private final LiveMusicEffectEntityDao liveMusicEffectEntityDao;
    private final LiveMusicCacheEntityDao liveMusicCacheEntityDao;
    private final UserEntityDao userEntityDao;
    private final MessageReadReceiptEntityDao messageReadReceiptEntityDao;

    public ImDaoSession(Database db, IdentityScopeType type,
                        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // `clone()` keeps the identity scope private to this session; `get` returns null, and this
        // line throws, if the master never registered the DAO class.
        messageDaoConfig = daoConfigMap.get(MessageEntityDao.class).clone();
        // The scope type passed from the master decides whether entities loaded through this DAO
        // are cached by key.
        messageDaoConfig.initIdentityScope(type);

        liveMusicEffectDaoConfig = daoConfigMap.get(LiveMusicEffectEntityDao.class).clone();
        liveMusicEffectDaoConfig.initIdentityScope(type);

        liveMusicCacheDaoConfig = daoConfigMap.get(LiveMusicCacheEntityDao.class).clone();
        liveMusicCacheDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserEntityDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        messageReadReceiptDaoConfig = daoConfigMap.get(MessageReadReceiptEntityDao.class).clone();
        messageReadReceiptDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, because each DAO
        // takes its config, scope included, when it is constructed.
        messageEntityDao = new MessageEntityDao(messageDaoConfig, this);
        liveMusicEffectEntityDao = new LiveMusicEffectEntityDao(liveMusicEffectDaoConfig, this);
        liveMusicCacheEntityDao = new LiveMusicCacheEntityDao(liveMusicCacheDaoConfig, this);
        userEntityDao = new UserEntityDao(userDaoConfig, this);
        messageReadReceiptEntityDao = new MessageReadReceiptEntityDao(messageReadReceiptDaoConfig, this);

        // This maps the entity class to its DAO so that session-level insert, update, load and
        // delete calls given an entity object find the right table.
        registerDao(MessageEntity.class, messageEntityDao);
        registerDao(LiveMusicEffectEntity.class, liveMusicEffectEntityDao);
        registerDao(LiveMusicCacheEntity.class, liveMusicCacheEntityDao);
        registerDao(UserEntity.class, userEntityDao);
        registerDao(MessageReadReceiptEntity.class, messageReadReceiptEntityDao);
    }
    
    /**
     * After this call, loads read from the database again instead of returning cached instances,
     * so rows changed by SQL outside these DAOs are not served stale.
     */
    public void clearAllIdentityScopes() {
        messageDaoConfig.clearIdentityScope();
        liveMusicEffectDaoConfig.clearIdentityScope();
        liveMusicCacheDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        messageReadReceiptDaoConfig.clearIdentityScope();
    }

    public LiveMusicCacheEntityDao getLiveMusicCacheEntityDao() {
        return liveMusicCacheEntityDao;
    }

    public LiveMusicEffectEntityDao getLiveMusicEffectEntityDao() {
        return liveMusicEffectEntityDao;
    }

    public MessageEntityDao getMessageEntityDao() {
        return messageEntityDao;
    }

    public MessageReadReceiptEntityDao getMessageReadReceiptEntityDao() {
        return messageReadReceiptEntityDao;
    }

    public UserEntityDao getUserEntityDao() {
        return userEntityDao;
    }

}
