/*
 * Supplies a patient's case history to callers as RxJava 1 Observables and forwards filled-in
 * answers for submission. The case history is a questionnaire of questions, answers and nested
 * follow-up questions. It is read one of two ways, chosen by a boolean flag that starts true: ask
 * the injected WeldeTroApi, passing the patient code as a string, or parse a JSON sample held in
 * the class with a Gson instance that uses CaseHistoryDeserializer for question lists. Submission
 * ignores the flag and always goes to the API. The only state is the API reference, the flag and
 * the fixed sample text, and nothing loaded or submitted is kept between calls.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import weldetro.netpoint.weldetro.api.CaseHistoryDeserializer;
import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.Anamnese;
import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.CaseHistory;
import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.Question;
import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.SubmitCaseHistory;

import java.util.List;

import rx.Observable;

/**
 * Implementation of AnamneseModel that holds no results of its own: each call builds a new
 * Observable rather than replaying an earlier one. Both methods depend on the WeldeTroApi passed
 * to the constructor, except the local branch of getCaseHistory, which needs only Gson and the
 * sample text. Callers must subscribe to the returned Observables to get data. This class adds no
 * subscribeOn or observeOn, so on the API path the moment a request runs and its thread depend on
 * the Observable the API returns.
 */
public class AnamneseModelNoCache implements AnamneseModel {

    /**
     * Gateway for every remote operation here; the constructor sets it once and this class never
     * reassigns it. If a null reference is passed in, construction still succeeds. The failure
     * appears later as a NullPointerException from submitCaseHistory, or from getCaseHistory while
     * useApi is true. It is thrown when the method is called, before any Observable exists, so
     * subscribers never see it through onError.
     */
    private WeldeTroApi weldeTroApi;
    /**
     * Source switch read on every getCaseHistory call. With true, the initial value, the request
     * goes to weldeTroApi. With false the method parses sampleCaseHistory instead, ignores the
     * patient code and always yields the same fixed history. It has no effect on
     * submitCaseHistory.
     */
    private boolean useApi = true;
    // Sample case history response, parsed locally when useApi is false
    private String sampleCaseHistory = "{\n" +
            "  \"status\": 1,\n" +
            "  \"casenr\": \"59\",\n" +
            "  \"case_history\": {\n" +
            "    \"60\": {\n" +
            "      \"patient_id\": \"348\",\n" +
            "      \"question_id\": \"60\",\n" +
            "      \"question\": \"Staat u (nu of vroeger) onder behandeling of controle van een (huis)arts, specialist of psycholoog?\",\n" +
            "      \"question_type\": \"R\",\n" +
            "      \"answers\": [\n" +
            "        {\n" +
            "          \"mcid\": \"85\",\n" +
            "          \"antwoord\": \"Ja\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 0,\n" +
            "          \"sub_questions\": [\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"61\",\n" +
            "              \"question\": \"Welk ziekenhuis?\",\n" +
            "              \"question_type\": \"T\",\n" +
            "              \"answers\": []\n" +
            "            },\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"62\",\n" +
            "              \"question\": \"Welke afdeling?\",\n" +
            "              \"question_type\": \"T\",\n" +
            "              \"answers\": []\n" +
            "            },\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"63\",\n" +
            "              \"question\": \"Welke arts?\",\n" +
            "              \"question_type\": \"T\",\n" +
            "              \"answers\": []\n" +
            "            },\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"64\",\n" +
            "              \"question\": \"Waarvoor?\",\n" +
            "              \"question_type\": \"T\",\n" +
            "              \"answers\": []\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"mcid\": \"86\",\n" +
            "          \"antwoord\": \"Nee\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 1,\n" +
            "          \"sub_questions\": []\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    \"65\": {\n" +
            "      \"patient_id\": \"348\",\n" +
            "      \"question_id\": \"65\",\n" +
            "      \"question\": \"Heeft u wel eens in het ziekenhuis gelegen?\",\n" +
            "      \"question_type\": \"R\",\n" +
            "      \"answers\": [\n" +
            "        {\n" +
            "          \"mcid\": \"87\",\n" +
            "          \"antwoord\": \"Ja\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 1,\n" +
            "          \"sub_questions\": [\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"66\",\n" +
            "              \"question\": \"Welk ziekenhuis?\",\n" +
            "              \"question_type\": \"T\",\n" +
            "              \"answers\": []\n" +
            "            },\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"67\",\n" +
            "              \"question\": \"Welke afdeling?\",\n" +
            "              \"question_type\": \"T\",\n" +
            "              \"answers\": []\n" +
            "            },\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"68\",\n" +
            "              \"question\": \"Waarvoor?\",\n" +
            "              \"question_type\": \"T\",\n" +
            "              \"answers\": []\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"mcid\": \"88\",\n" +
            "          \"antwoord\": \"Nee\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 0,\n" +
            "          \"sub_questions\": []\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    \"69\": {\n" +
            "      \"patient_id\": \"348\",\n" +
            "      \"question_id\": \"69\",\n" +
            "      \"question\": \"Heeft u luchtwegafwijkingen (CARA, astma, Bronchitis)?\",\n" +
            "      \"question_type\": \"R\",\n" +
            "      \"answers\": [\n" +
            "        {\n" +
            "          \"mcid\": \"89\",\n" +
            "          \"antwoord\": \"Ja\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 0,\n" +
            "          \"sub_questions\": [\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"70\",\n" +
            "              \"question\": \"Heeft u daar nu last van?\",\n" +
            "              \"question_type\": \"R\",\n" +
            "              \"answers\": [\n" +
            "                {\n" +
            "                  \"mcid\": \"90\",\n" +
            "                  \"antwoord\": \"Ja\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                },\n" +
            "                {\n" +
            "                  \"mcid\": \"91\",\n" +
            "                  \"antwoord\": \"Nee\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                }\n" +
            "              ]\n" +
            "            },\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"71\",\n" +
            "              \"question\": \"Helpen medicijnen voldoende?\",\n" +
            "              \"question_type\": \"R\",\n" +
            "              \"answers\": [\n" +
            "                {\n" +
            "                  \"mcid\": \"92\",\n" +
            "                  \"antwoord\": \"Ja\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                },\n" +
            "                {\n" +
            "                  \"mcid\": \"93\",\n" +
            "                  \"antwoord\": \"Nee\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                }\n" +
            "              ]\n" +
            "            },\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"72\",\n" +
            "              \"question\": \"Bent u snel kortademig?\",\n" +
            "              \"question_type\": \"R\",\n" +
            "              \"answers\": [\n" +
            "                {\n" +
            "                  \"mcid\": \"94\",\n" +
            "                  \"antwoord\": \"Ja\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                },\n" +
            "                {\n" +
            "                  \"mcid\": \"95\",\n" +
            "                  \"antwoord\": \"Nee\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                }\n" +
            "              ]\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"mcid\": \"96\",\n" +
            "          \"antwoord\": \"Nee\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 1,\n" +
            "          \"sub_questions\": []\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    \"73\": {\n" +
            "      \"patient_id\": \"348\",\n" +
            "      \"question_id\": \"73\",\n" +
            "      \"question\": \"Heeft u een hartruis, aangeboren afwijking of een hartoperatie ondergaan?\",\n" +
            "      \"question_type\": \"R\",\n" +
            "      \"answers\": [\n" +
            "        {\n" +
            "          \"mcid\": \"97\",\n" +
            "          \"antwoord\": \"Ja\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 0,\n" +
            "          \"sub_questions\": [\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"74\",\n" +
            "              \"question\": \"Zijn er klachten ten gevolgen van de hartafwijking?\",\n" +
            "              \"question_type\": \"R\",\n" +
            "              \"answers\": [\n" +
            "                {\n" +
            "                  \"mcid\": \"98\",\n" +
            "                  \"antwoord\": \"Ja\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                },\n" +
            "                {\n" +
            "                  \"mcid\": \"99\",\n" +
            "                  \"antwoord\": \"Nee\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                }\n" +
            "              ]\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"mcid\": \"100\",\n" +
            "          \"antwoord\": \"Nee\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 1,\n" +
            "          \"sub_questions\": []\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    \"76\": {\n" +
            "      \"patient_id\": \"348\",\n" +
            "      \"question_id\": \"76\",\n" +
            "      \"question\": \"Heeft u acute reuma gehad?\",\n" +
            "      \"question_type\": \"R\",\n" +
            "      \"answers\": [\n" +
            "        {\n" +
            "          \"mcid\": \"101\",\n" +
            "          \"antwoord\": \"Ja\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 0,\n" +
            "          \"sub_questions\": []\n" +
            "        },\n" +
            "        {\n" +
            "          \"mcid\": \"102\",\n" +
            "          \"antwoord\": \"Nee\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 1,\n" +
            "          \"sub_questions\": []\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    \"77\": {\n" +
            "      \"patient_id\": \"348\",\n" +
            "      \"question_id\": \"77\",\n" +
            "      \"question\": \"Heeft u epilepsie?\",\n" +
            "      \"question_type\": \"R\",\n" +
            "      \"answers\": [\n" +
            "        {\n" +
            "          \"mcid\": \"103\",\n" +
            "          \"antwoord\": \"Ja\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 0,\n" +
            "          \"sub_questions\": [\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"78\",\n" +
            "              \"question\": \"Heeft u ondanks de medicijnen regelmatig last van aanvallen?\",\n" +
            "              \"question_type\": \"R\",\n" +
            "              \"answers\": [\n" +
            "                {\n" +
            "                  \"mcid\": \"104\",\n" +
            "                  \"antwoord\": \"Ja\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                },\n" +
            "                {\n" +
            "                  \"mcid\": \"105\",\n" +
            "                  \"antwoord\": \"Nee\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                }\n" +
            "              ]\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"mcid\": \"106\",\n" +
            "          \"antwoord\": \"Nee\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 1,\n" +
            "          \"sub_questions\": []\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    \"79\": {\n" +
            "      \"patient_id\": \"348\",\n" +
            "      \"question_id\": \"79\",\n" +
            "      \"question\": \"Heeft u suikerziekte (diabetes)?\",\n" +
            "      \"question_type\": \"R\",\n" +
            "      \"answers\": [\n" +
            "        {\n" +
            "          \"mcid\": \"107\",\n" +
            "          \"antwoord\": \"Ja\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 0,\n" +
            "          \"sub_questions\": [\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"80\",\n" +
            "              \"question\": \"Gebruikt u insuline?\",\n" +
            "              \"question_type\": \"R\",\n" +
            "              \"answers\": [\n" +
            "                {\n" +
            "                  \"mcid\": \"108\",\n" +
            "                  \"antwoord\": \"Ja\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                },\n" +
            "                {\n" +
            "                  \"mcid\": \"109\",\n" +
            "                  \"antwoord\": \"Nee\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                }\n" +
            "              ]\n" +
            "            },\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"81\",\n" +
            "              \"question\": \"Bent u vaak ontregeld (hypo, hyperglykemie)?\",\n" +
            "              \"question_type\": \"R\",\n" +
            "              \"answers\": [\n" +
            "                {\n" +
            "                  \"mcid\": \"110\",\n" +
            "                  \"antwoord\": \"Ja\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                },\n" +
            "                {\n" +
            "                  \"mcid\": \"111\",\n" +
            "                  \"antwoord\": \"Nee\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                }\n" +
            "              ]\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"mcid\": \"112\",\n" +
            "          \"antwoord\": \"Nee\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 1,\n" +
            "          \"sub_questions\": []\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    \"82\": {\n" +
            "      \"patient_id\": \"348\",\n" +
            "      \"question_id\": \"82\",\n" +
            "      \"question\": \"Is bij u een bloedingsneiging vastgesteld?\",\n" +
            "      \"question_type\": \"R\",\n" +
            "      \"answers\": [\n" +
            "        {\n" +
            "          \"mcid\": \"113\",\n" +
            "          \"antwoord\": \"Ja\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 0,\n" +
            "          \"sub_questions\": [\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"83\",\n" +
            "              \"question\": \"Genezen wondjes langzaam of blijven wondjes lang nabloeden?\",\n" +
            "              \"question_type\": \"R\",\n" +
            "              \"answers\": [\n" +
            "                {\n" +
            "                  \"mcid\": \"114\",\n" +
            "                  \"antwoord\": \"Ja\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                },\n" +
            "                {\n" +
            "                  \"mcid\": \"117\",\n" +
            "                  \"antwoord\": \"Nee\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                }\n" +
            "              ]\n" +
            "            },\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"85\",\n" +
            "              \"question\": \"Krijgt u zonder stoten blauwe plekken of spontaan een bloedneus?\",\n" +
            "              \"question_type\": \"R\",\n" +
            "              \"answers\": [\n" +
            "                {\n" +
            "                  \"mcid\": \"118\",\n" +
            "                  \"antwoord\": \"Ja\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                },\n" +
            "                {\n" +
            "                  \"mcid\": \"119\",\n" +
            "                  \"antwoord\": \"Nee\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                }\n" +
            "              ]\n" +
            "            },\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"86\",\n" +
            "              \"question\": \"Komt er in de familie een bloedingsneiging voor?\",\n" +
            "              \"question_type\": \"R\",\n" +
            "              \"answers\": [\n" +
            "                {\n" +
            "                  \"mcid\": \"120\",\n" +
            "                  \"antwoord\": \"Ja\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                },\n" +
            "                {\n" +
            "                  \"mcid\": \"121\",\n" +
            "                  \"antwoord\": \"Nee\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                }\n" +
            "              ]\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"mcid\": \"122\",\n" +
            "          \"antwoord\": \"Nee\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 1,\n" +
            "          \"sub_questions\": []\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    \"87\": {\n" +
            "      \"patient_id\": \"348\",\n" +
            "      \"question_id\": \"87\",\n" +
            "      \"question\": \"Heeft u bloedarmoede met klachten?\",\n" +
            "      \"question_type\": \"R\",\n" +
            "      \"answers\": [\n" +
            "        {\n" +
            "          \"mcid\": \"123\",\n" +
            "          \"antwoord\": \"Ja\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 0,\n" +
            "          \"sub_questions\": [\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"88\",\n" +
            "              \"question\": \"Bent u vaak moe of duizelig?\",\n" +
            "              \"question_type\": \"R\",\n" +
            "              \"answers\": [\n" +
            "                {\n" +
            "                  \"mcid\": \"124\",\n" +
            "                  \"antwoord\": \"Ja\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                },\n" +
            "                {\n" +
            "                  \"mcid\": \"125\",\n" +
            "                  \"antwoord\": \"Nee\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                }\n" +
            "              ]\n" +
            "            },\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"89\",\n" +
            "              \"question\": \"Komt er in de familie een erfelijke bloedarmoede voor?\",\n" +
            "              \"question_type\": \"R\",\n" +
            "              \"answers\": [\n" +
            "                {\n" +
            "                  \"mcid\": \"126\",\n" +
            "                  \"antwoord\": \"Ja\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                },\n" +
            "                {\n" +
            "                  \"mcid\": \"127\",\n" +
            "                  \"antwoord\": \"Nee\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                }\n" +
            "              ]\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"mcid\": \"128\",\n" +
            "          \"antwoord\": \"Nee\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 1,\n" +
            "          \"sub_questions\": []\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    \"90\": {\n" +
            "      \"patient_id\": \"348\",\n" +
            "      \"question_id\": \"90\",\n" +
            "      \"question\": \"Heeft u op dit moment een besmettelijke ziekte?\",\n" +
            "      \"question_type\": \"R\",\n" +
            "      \"answers\": [\n" +
            "        {\n" +
            "          \"mcid\": \"129\",\n" +
            "          \"antwoord\": \"Ja\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 0,\n" +
            "          \"sub_questions\": [\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"91\",\n" +
            "              \"question\": \"Welke?\",\n" +
            "              \"question_type\": \"O\",\n" +
            "              \"answers\": []\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"mcid\": \"130\",\n" +
            "          \"antwoord\": \"Nee\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 1,\n" +
            "          \"sub_questions\": []\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    \"92\": {\n" +
            "      \"patient_id\": \"348\",\n" +
            "      \"question_id\": \"92\",\n" +
            "      \"question\": \"Heeft u een leverziekte?\",\n" +
            "      \"question_type\": \"R\",\n" +
            "      \"answers\": [\n" +
            "        {\n" +
            "          \"mcid\": \"131\",\n" +
            "          \"antwoord\": \"Ja\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 0,\n" +
            "          \"sub_questions\": [\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"93\",\n" +
            "              \"question\": \"Was u hiervoor opgenomen in het ziekenhuis?\",\n" +
            "              \"question_type\": \"R\",\n" +
            "              \"answers\": [\n" +
            "                {\n" +
            "                  \"mcid\": \"132\",\n" +
            "                  \"antwoord\": \"Ja\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                },\n" +
            "                {\n" +
            "                  \"mcid\": \"133\",\n" +
            "                  \"antwoord\": \"Nee\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                }\n" +
            "              ]\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"mcid\": \"134\",\n" +
            "          \"antwoord\": \"Nee\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 1,\n" +
            "          \"sub_questions\": []\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    \"94\": {\n" +
            "      \"patient_id\": \"348\",\n" +
            "      \"question_id\": \"94\",\n" +
            "      \"question\": \"Bent u allergisch?\",\n" +
            "      \"question_type\": \"R\",\n" +
            "      \"answers\": [\n" +
            "        {\n" +
            "          \"mcid\": \"135\",\n" +
            "          \"antwoord\": \"Ja\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 1,\n" +
            "          \"sub_questions\": [\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"95\",\n" +
            "              \"question\": \"Voor rubber/latex?\",\n" +
            "              \"question_type\": \"R\",\n" +
            "              \"answers\": [\n" +
            "                {\n" +
            "                  \"mcid\": \"136\",\n" +
            "                  \"antwoord\": \"Ja\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                },\n" +
            "                {\n" +
            "                  \"mcid\": \"137\",\n" +
            "                  \"antwoord\": \"Nee\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 1,\n" +
            "                  \"sub_questions\": []\n" +
            "                }\n" +
            "              ]\n" +
            "            },\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"96\",\n" +
            "              \"question\": \"Voor een verdoving?\",\n" +
            "              \"question_type\": \"R\",\n" +
            "              \"answers\": [\n" +
            "                {\n" +
            "                  \"mcid\": \"138\",\n" +
            "                  \"antwoord\": \"Ja\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                },\n" +
            "                {\n" +
            "                  \"mcid\": \"139\",\n" +
            "                  \"antwoord\": \"Nee\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 1,\n" +
            "                  \"sub_questions\": []\n" +
            "                }\n" +
            "              ]\n" +
            "            },\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"97\",\n" +
            "              \"question\": \"Voor pleisters?\",\n" +
            "              \"question_type\": \"R\",\n" +
            "              \"answers\": [\n" +
            "                {\n" +
            "                  \"mcid\": \"140\",\n" +
            "                  \"antwoord\": \"Ja\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                },\n" +
            "                {\n" +
            "                  \"mcid\": \"141\",\n" +
            "                  \"antwoord\": \"Nee\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 1,\n" +
            "                  \"sub_questions\": []\n" +
            "                }\n" +
            "              ]\n" +
            "            },\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"98\",\n" +
            "              \"question\": \"Voor jodium?\",\n" +
            "              \"question_type\": \"R\",\n" +
            "              \"answers\": [\n" +
            "                {\n" +
            "                  \"mcid\": \"142\",\n" +
            "                  \"antwoord\": \"Ja\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                },\n" +
            "                {\n" +
            "                  \"mcid\": \"143\",\n" +
            "                  \"antwoord\": \"Nee\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 1,\n" +
            "                  \"sub_questions\": []\n" +
            "                }\n" +
            "              ]\n" +
            "            },\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"99\",\n" +
            "              \"question\": \"Voor soja/pinda's?\",\n" +
            "              \"question_type\": \"R\",\n" +
            "              \"answers\": [\n" +
            "                {\n" +
            "                  \"mcid\": \"144\",\n" +
            "                  \"antwoord\": \"Ja\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                },\n" +
            "                {\n" +
            "                  \"mcid\": \"145\",\n" +
            "                  \"antwoord\": \"Nee\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 1,\n" +
            "                  \"sub_questions\": []\n" +
            "                }\n" +
            "              ]\n" +
            "            },\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"100\",\n" +
            "              \"question\": \"Voor antibiotica (penicilline)\",\n" +
            "              \"question_type\": \"R\",\n" +
            "              \"answers\": [\n" +
            "                {\n" +
            "                  \"mcid\": \"146\",\n" +
            "                  \"antwoord\": \"Ja\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                },\n" +
            "                {\n" +
            "                  \"mcid\": \"147\",\n" +
            "                  \"antwoord\": \"Nee\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 1,\n" +
            "                  \"sub_questions\": []\n" +
            "                }\n" +
            "              ]\n" +
            "            },\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"101\",\n" +
            "              \"question\": \"Voor pollen en grassen (hooikoorts)\",\n" +
            "              \"question_type\": \"R\",\n" +
            "              \"answers\": [\n" +
            "                {\n" +
            "                  \"mcid\": \"148\",\n" +
            "                  \"antwoord\": \"Ja\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 1,\n" +
            "                  \"sub_questions\": []\n" +
            "                },\n" +
            "                {\n" +
            "                  \"mcid\": \"149\",\n" +
            "                  \"antwoord\": \"Nee\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                },\n" +
            "                {\n" +
            "                  \"mcid\": \"150\",\n" +
            "                  \"antwoord\": \"Nee\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                }\n" +
            "              ]\n" +
            "            },\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"102\",\n" +
            "              \"question\": \"Anders\",\n" +
            "              \"question_type\": \"O\",\n" +
            "              \"answers\": []\n" +
            "            },\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"103\",\n" +
            "              \"question\": \"Gebruikt u medicijnen tegen de allergie?\",\n" +
            "              \"question_type\": \"R\",\n" +
            "              \"answers\": [\n" +
            "                {\n" +
            "                  \"mcid\": \"151\",\n" +
            "                  \"antwoord\": \"Ja\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 1,\n" +
            "                  \"sub_questions\": []\n" +
            "                },\n" +
            "                {\n" +
            "                  \"mcid\": \"152\",\n" +
            "                  \"antwoord\": \"Nee\",\n" +
            "                  \"extraveld\": \"0\",\n" +
            "                  \"selected\": 0,\n" +
            "                  \"sub_questions\": []\n" +
            "                }\n" +
            "              ]\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"mcid\": \"153\",\n" +
            "          \"antwoord\": \"Nee\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 0,\n" +
            "          \"sub_questions\": []\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    \"105\": {\n" +
            "      \"patient_id\": \"348\",\n" +
            "      \"question_id\": \"105\",\n" +
            "      \"question\": \"Gebruikt u medicijnen?\",\n" +
            "      \"question_type\": \"R\",\n" +
            "      \"answers\": [\n" +
            "        {\n" +
            "          \"mcid\": \"154\",\n" +
            "          \"antwoord\": \"Ja\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 0,\n" +
            "          \"sub_questions\": [\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"106\",\n" +
            "              \"question\": \"Welke medicijnen? (bijv. paracetamol, aspirine, antibiotica)\",\n" +
            "              \"question_type\": \"O\",\n" +
            "              \"answers\": []\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"mcid\": \"155\",\n" +
            "          \"antwoord\": \"Nee\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 1,\n" +
            "          \"sub_questions\": []\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    \"107\": {\n" +
            "      \"patient_id\": \"348\",\n" +
            "      \"question_id\": \"107\",\n" +
            "      \"question\": \"Heeft u ooit een reactie op een plaatselijke verdoving gehad?\",\n" +
            "      \"question_type\": \"R\",\n" +
            "      \"answers\": [\n" +
            "        {\n" +
            "          \"mcid\": \"156\",\n" +
            "          \"antwoord\": \"Ja\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 0,\n" +
            "          \"sub_questions\": [\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"108\",\n" +
            "              \"question\": \"Wat voor reactie?\",\n" +
            "              \"question_type\": \"O\",\n" +
            "              \"answers\": []\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"mcid\": \"157\",\n" +
            "          \"antwoord\": \"Nee\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 1,\n" +
            "          \"sub_questions\": []\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    \"109\": {\n" +
            "      \"patient_id\": \"348\",\n" +
            "      \"question_id\": \"109\",\n" +
            "      \"question\": \"Zijn er bij een tandheelkundige behandeling antibiotica nodig?\",\n" +
            "      \"question_type\": \"R\",\n" +
            "      \"answers\": [\n" +
            "        {\n" +
            "          \"mcid\": \"158\",\n" +
            "          \"antwoord\": \"Ja\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 0,\n" +
            "          \"sub_questions\": []\n" +
            "        },\n" +
            "        {\n" +
            "          \"mcid\": \"159\",\n" +
            "          \"antwoord\": \"Nee\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 1,\n" +
            "          \"sub_questions\": []\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    \"110\": {\n" +
            "      \"patient_id\": \"348\",\n" +
            "      \"question_id\": \"110\",\n" +
            "      \"question\": \"Heeft u nog ziekten of aandoeningen waar niet naar gevraagd is?\",\n" +
            "      \"question_type\": \"R\",\n" +
            "      \"answers\": [\n" +
            "        {\n" +
            "          \"mcid\": \"160\",\n" +
            "          \"antwoord\": \"Ja\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 0,\n" +
            "          \"sub_questions\": [\n" +
            "            {\n" +
            "              \"patient_id\": \"348\",\n" +
            "              \"question_id\": \"111\",\n" +
            "              \"question\": \"Welke?\",\n" +
            "              \"question_type\": \"O\",\n" +
            "              \"answers\": []\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"mcid\": \"161\",\n" +
            "          \"antwoord\": \"Nee\",\n" +
            "          \"extraveld\": \"0\",\n" +
            "          \"selected\": 1,\n" +
            "          \"sub_questions\": []\n" +
            "        }\n" +
            "      ]\n" +
            "    }\n" +
            "  }\n" +
            "}";

    /**
     * Receives the API dependency rather than creating it, so the wiring code chooses which
     * WeldeTroApi implementation is used, for example one for tests. No further setup is needed
     * before either method is called. The flag and the sample are field initialisers that run
     * before this body, so the object is fully usable once the constructor returns.
     */
    public AnamneseModelNoCache(WeldeTroApi weldeTroApi) {
        // Only the reference is stored, so this model shares the same API instance, and any state
        // it keeps, with every other holder of that reference.
        this.weldeTroApi = weldeTroApi;
    }

    /**
     * Returns the case history for one patient as an Observable<Anamnese>. On the API path the
     * patient code reaches the request only as its decimal string. On the local path the code is
     * not used at all: every call parses a fresh copy of the same history, whose entries all carry
     * patient_id "348" whatever code was requested. Nothing is cached on either path, so two calls
     * mean two requests or two parses, and on the local path they yield two distinct Anamnese
     * instances.
     */
    @Override
    public Observable<Anamnese> getCaseHistory(long patientCode) {
        // The flag is read when getCaseHistory is called, not when the result is subscribed. The
        // branch is therefore fixed for the returned Observable, even if the flag changes before
        // anyone subscribes.
        if(useApi) {
            // Long.toString gives the plain decimal form with no padding or grouping: 348 becomes
            // "348" and -7 becomes "-7". No range check is done here, so zero or negative codes
            // are forwarded as they are. The API's Observable is returned untouched, so its
            // errors, threading and laziness are exactly those of the WeldeTroApi implementation.
            return weldeTroApi.getCaseHistory(Long.toString(patientCode));
        } else {
            // A new Gson is built on every local call. The adapter is keyed by the full generic
            // type List<Question>, obtained through an anonymous TypeToken subclass, because
            // List.class alone would lose the element type. Gson applies CaseHistoryDeserializer
            // only to values declared exactly as List<Question>; other declared types keep Gson's
            // default handling. In the sample, case_history is a JSON object keyed by question id,
            // not an array. Each answer also nests its own sub_questions in the same shape as a
            // question. Mapping that object to a list needs more than the default collection
            // adapter, which expects a JSON array.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(new TypeToken<List<Question>>() {}.getType(), new CaseHistoryDeserializer())
                    .create();
            // Parsing runs at once inside getCaseHistory, before any subscriber exists. A
            // JsonSyntaxException, or an exception from the deserializer, is therefore thrown to
            // the caller instead of arriving through onError. The sample holds status 1, casenr
            // "59" and 16 top-level questions keyed "60" to "110", each key equal to that entry's
            // question_id. R-type questions carry Ja/Nee answers whose selected value is 0 or 1,
            // and T and O types have empty answer arrays. Gson skips any JSON field that has no
            // matching field in the target class.
            CaseHistory caseHistory = gson.fromJson(sampleCaseHistory, CaseHistory.class);
            // Observable.just wraps the object that was already parsed. Each subscriber receives
            // that same Anamnese instance and then completion, and no parsing is repeated. The
            // second constructor argument is passed as null, so code that consumes an Anamnese
            // from this path must cope with that value being absent.
            return Observable.just(new Anamnese(caseHistory, null));
        }
    }



    /**
     * Forwards the caller's SubmitCaseHistory object to the API unchanged and returns the API's
     * Observable as is, with no retry, caching or error mapping. Nothing in this class records
     * what was submitted. With useApi false, a later getCaseHistory call still returns the sample
     * with its original selections, not the submitted answers. A null argument is passed straight
     * through, and what happens then depends on the WeldeTroApi implementation.
     */
    @Override
    public Observable<JsonElement> submitCaseHistory(SubmitCaseHistory submitCaseHistory) {
        // This always calls the API, even when useApi is false, so a local-sample setup still
        // needs a working WeldeTroApi for submission. The reply stays a raw JsonElement and is not
        // turned into a typed object here, so callers must read its fields themselves.
        return weldeTroApi.submitCaseHistory(submitCaseHistory);
    }

}
