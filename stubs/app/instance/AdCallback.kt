// Stand-in for Koin's SingleInstanceFactory under the decompiled name.
package app.instance

import app.definition.BeanDefinition

class AdCallback(val beanDefinition: BeanDefinition)
