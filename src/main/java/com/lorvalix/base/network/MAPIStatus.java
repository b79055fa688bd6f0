/*
 * Status codes a MAPI response can carry. Each constant overrides the two abstract methods at the
 * bottom with its own body, giving a fixed number and a default Chinese message. Codes run 1 to 13
 * in declaration order, so each code is the constant's ordinal plus one. Nothing here maps a
 * number back to a constant, so callers must compare getCode() values themselves. Java serializes
 * enum constants by name only, so the codes and messages are not part of the serialized form.
 */
package com.lorvalix.base.network;

import java.io.Serializable;

/**
 * MAPI响应的返回类型
 *
 */
public enum MAPIStatus implements Serializable {
    /**
     * 信息正常，业务正确
     */
    SUCCESS() {
        @Override
        public final Integer getCode() {
            // 1 is the only success code here; every other constant reports a failure.
            // RequestUnit.ResponseCode also uses 1 for SUCCESS.
            return 1;
        }
        @Override
        public final String getDefaultMsg() {
            return "成功";
        }
    },
    /**
     * 非法 API 名称
     */
    API_NOT_FIND() {
        @Override
        public final Integer getCode() {
            return 2;
        }
        @Override
        public final String getDefaultMsg() {
            return "API不存在";
        }
    },
    /**
     * 调用频率超过限制
     */
    LIMIT_ERROR() {
        @Override
        public final Integer getCode() {
            return 3;
        }
        @Override
        public final String getDefaultMsg() {
            return "调用频率超过限制";
        }
    },
    /**
     * 客户端的API权限不足
     */
    NO_AUTH() {
        @Override
        public final Integer getCode() {
            return 4;
        }
        @Override
        public final String getDefaultMsg() {
            return "客户端的API权限不足";
        }
    },
    /**
     * 用户未登录或者登录已超时
     */
    NOT_LOGIN() {
        @Override
        public final Integer getCode() {
            // 5 matches RequestUnit.ResponseCode.CODE_ERROR_LOGIN, so both enums give the same
            // value for the not-logged-in result.
            return 5;
        }
        @Override
        public final String getDefaultMsg() {
            return "未登录或者登录已超时";
        }
    },
    /**
     * MAPI层内部错误
     */
    MAPI_ERROR() {
        @Override
        public final Integer getCode() {
            return 6;
        }
        @Override
        public final String getDefaultMsg() {
            return "服务器内部错误";
        }
    },
    /**
     * 业务处理出现错误
     */
    BASE_ERROR() {
        @Override
        public final Integer getCode() {
            return 7;
        }
        @Override
        public final String getDefaultMsg() {
            return "业务处理错误";
        }
    },
    /**
     * 客户端身份检查未通过
     */
    SECURITY_ERROR() {
        @Override
        public final Integer getCode() {
            return 8;
        }
        @Override
        public final String getDefaultMsg() {
            return "客户端身份检查未通过";
        }
    },
    /**
     * 参数错误
     */
    PARAM_ERROR() {
        @Override
        public final Integer getCode() {
            return 9;
        }
        @Override
        public final String getDefaultMsg() {
            return "参数错误";
        }
    },
    /**
     * 客户端身份初始化失败
     */
    INVOKER_INIT_FAIL() {
        @Override
        public final Integer getCode() {
            return 10;
        }
        @Override
        public final String getDefaultMsg() {
            return "客户端身份初始化失败";
        }
    },
    /**
     * 版本太旧，请重启程序更新
     */
    VERSION_NOT_SUPPORT() {
        @Override
        public final Integer getCode() {
            return 11;
        }
        @Override
        public final String getDefaultMsg() {
            return "版本太旧，请重启程序更新";
        }
    },
    /**
     * 请求协议错误
     */
    PROTOCOL_ERROR() {
        @Override
        public final Integer getCode() {
            return 12;
        }
        @Override
        public final String getDefaultMsg() {
            return "请求协议错误";
        }
    },
    /**
     * 秘钥过期
     */
    SECRETKEY_EXPIRED() {
        @Override
        public final Integer getCode() {
            // 13 is the highest code in this enum; a constant added after this one would break the
            // code-equals-ordinal-plus-one pattern unless it returns 14.
            return 13;
        }
        @Override
        public final String getDefaultMsg() {
            return "秘钥过期";
        }
    };

    /**
     * 返回指定状态节点的Code
     */
    public abstract Integer getCode();

    /**
     * 返回指定状态节点的默认提示信息
     */
    public abstract String getDefaultMsg();

}
