;; Stand-in for the ACME tagger API, for local runs and tests; not the real service.
;; java -cp target/acme.jar clojure.main stubs/mel_server.clj PORT KEY
;; Listens on 127.0.0.1:PORT; a POST at any path with X-API-KEY: KEY and {"text": ...} is tagged
;; with the small lexicon below; any other key gets 401.
(ns mel-server
  (:require [clojure.data.json :as json]
            [clojure.string :as str])
  (:import (com.sun.net.httpserver HttpHandler HttpServer)
           (java.net InetSocketAddress)))

(def lexicon
  {"diabetes" "disease", "hypertension" "disease", "asthma" "disease", "pneumonia" "disease"
   "fever" "symptom", "cough" "symptom", "headache" "symptom", "chest pain" "symptom"
   "aspirin" "drug", "ibuprofen" "drug", "metformin" "drug", "insulin" "drug"})

(def pattern
  (re-pattern (str "(?i)\\b(?:" (str/join "|" (map #(java.util.regex.Pattern/quote %) (keys lexicon))) ")\\b")))

(defn tag [text]
  (let [m (re-matcher pattern text)]
    (loop [found []]
      (if (.find m)
        (let [term (str/lower-case (.group m))]
          (recur (conj found {:term term :category (lexicon term) :start (.start m) :end (.end m)})))
        found))))

(defn- handle [key exchange]
  (let [[status body] (if (= key (.getFirst (.getRequestHeaders exchange) "X-API-KEY"))
                        (let [text (get (json/read-str (slurp (.getRequestBody exchange) :encoding "UTF-8")) "text")]
                          [200 (json/write-str {:text text :annotations (tag text)})])
                        [401 (json/write-str {:error "invalid api key"})])
        bytes (.getBytes ^String body "UTF-8")]
    (.add (.getResponseHeaders exchange) "Content-Type" "application/json")
    (.sendResponseHeaders exchange status (alength bytes))
    (with-open [out (.getResponseBody exchange)] (.write out bytes))))

(defn start
  "Starts the stand-in on 127.0.0.1:port (0 picks a free port) and returns the server."
  [port key]
  (doto (HttpServer/create (InetSocketAddress. "127.0.0.1" (int port)) 0)
    (.createContext "/" (reify HttpHandler (handle [_ exchange] (handle key exchange))))
    (.start)))

(when-let [[port key] *command-line-args*]
  (let [server (start (Long/parseLong port) key)]
    (println "mel stand-in on port" (.getPort (.getAddress server)))))
