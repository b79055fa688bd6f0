/*
 * Picks an environment class from developLevel and copies its constants by reflection into the
 * public fields that carry @Get. Each such field is matched to the source field named by the
 * annotation's value. The copy runs once in the static initializer and again on every
 * reloadEnvConfig call, so a changed developLevel only takes effect after a reload.
 */
package com.lorvalix.base.config;

import com.lorvalix.base.config.annotation.Get;
import com.lorvalix.base.config.env.EnvForDev;
import com.lorvalix.base.config.env.EnvForDev2;
import com.lorvalix.base.config.env.EnvForDev3;
import com.lorvalix.base.config.env.EnvForLocal;
import com.lorvalix.base.config.env.EnvForPreOnline;
import com.lorvalix.base.config.env.FakeServerDeveloper;

import java.lang.reflect.Field;

/**
 * 配置文件_环境类
 *
 */
public class EnvConfig extends BaseEnvConfig{

    // ====================应用级常量定义====================
    // 定义app锁定是否需要支付
    public static boolean IS_LOCK_PAY = false;
    static {
        reloadEnvConfig();
    }

    /**
     * 按developLevel选择环境类，并通过反射把其中的同名常量写入带@Get注解的配置项
     */
    public static void reloadEnvConfig() {
        Class<?> envClass = null;
        // Level 2 and any value without a case leave envClass null, so nothing is copied and every
        // @Get field keeps its current value.
        switch (developLevel) {
            case 0:
                envClass = EnvForDev.class;
                break;
            case 1:
                envClass = EnvForPreOnline.class;
                break;
            case 3:
                envClass = EnvForDev2.class;
                break;
            case 4:
                envClass = EnvForDev3.class;
                break;
            case 5:
                envClass = FakeServerDeveloper.class;
                break;
            case 6:
                envClass = EnvForLocal.class;
                break;
            default:
                // 其它值使用默认配置
                envClass = null;
                break;
        }

        if (envClass != null) {
            try {
                Object object = envClass.newInstance();
                // getFields also returns public fields inherited from superclasses, so inherited
                // public @Get fields are filled too.
                Field[] fields = EnvConfig.class.getFields();
                for (Field field : fields) {
                    if (field.isAnnotationPresent(Get.class)) {
                        // A name missing from the environment class is skipped, so that setting
                        // keeps its current value while the others are still copied.
                        Field envField;
                        try {
                            envField = envClass.getDeclaredField(field.getAnnotation(Get.class).value());
                        } catch (NoSuchFieldException missing) {
                            continue;
                        }
                        field.setAccessible(true);
                        // The fields read are static, so the instance passed to get is ignored; a
                        // value whose type does not fit the target throws, which ends the loop and
                        // leaves later fields unchanged.
                        field.set(null, envField.get(object));
                        field.setAccessible(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
